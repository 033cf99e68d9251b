/*
 * Plain holder for one privacy contact row: row id, name, phone, call type and date, plus a pinyin
 * field that neither constructor sets. toString prints every field for logging.
 */
package unnamed;

public final class PrivacyContact {
	public PrivacyContact(){
		
	}
	
	/**
	 * The parameters put callType before date, matching the column order getPrivacyContacts reads.
	 */
	public PrivacyContact(int id, String name, String phone, int callType, long date) {
		this.rowId = id;
		this.name = name;
		this.phone = phone;
		this.date = date;
		this.callType = callType;
	}
	
	public int rowId;
	public String name;
	public String pinyin;
	public String phone; 
	public int callType;
	public long date; //时间
	
	
	@Override
	public final String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("PrivacyContactEntiy [id=");
		builder.append(rowId);
		builder.append(", name=");
		builder.append(name);
		builder.append(", pinyin=");
		builder.append(pinyin);
		builder.append(", phone=");
		builder.append(phone);
		builder.append(", date=");
		builder.append(date);
		builder.append(", callType=");
		builder.append(callType);
		builder.append("]");
		return builder.toString();
	}
	
	
}
