package unnamed;

/**
 * 一条短信（系统短信库或隐私短信表中的一行）
 */
public final class SmsMessage2 {
	public String phoneNumber;
	public String displayName;
	public long date;
	public String body;
	public int readFlag;
	public int status;
	public int type;

	public SmsMessage2(String phoneNumber, String displayName, long date, String body, int readFlag, int status, int type) {
		this.phoneNumber = phoneNumber;
		this.displayName = displayName;
		this.date = date;
		this.body = body;
		this.readFlag = readFlag;
		this.status = status;
		this.type = type;
	}
}
