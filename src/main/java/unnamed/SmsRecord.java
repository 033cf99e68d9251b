package unnamed;

/**
 * 短信发件人一条：号码、名称、最近时间（导入隐私联系人用）
 */
public final class SmsRecord {
	public String number;
	public String name;
	public long date;
}
