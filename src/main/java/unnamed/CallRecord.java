package unnamed;

/**
 * Holds one call row. PrivacyManager fills the fields directly.
 */
public final class CallRecord {
	public int duration;// 通话时长
	public String number;// 号码
	public int readFlag;// 是否已读
	public int type; // 呼入或呼出
	public long date; // 呼叫时间
	public String name; // 联系人姓名
	
}
