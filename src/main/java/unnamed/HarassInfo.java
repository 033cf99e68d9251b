package unnamed;

/**
 * Plain data holder; checked is a boxed Boolean, so it may be null.
 */
public final class HarassInfo {
	
	/**
	 * 手机号码
	 */
	public String phoneNumber;
	
	/**
	 * 标签
	 */
	public String code;
	
	/**
	 * 备注
	 */
	public String remark;
	
	/**
	 * 来电次数
	 */
	public int count;
	
	/**
	 * 骚扰类型
	 */
	public int type;
	
	/**
	 * 上报原因
	 */
	public String reason;
	
	/**
	 * 是否选中
	 */
	public Boolean checked;

}
