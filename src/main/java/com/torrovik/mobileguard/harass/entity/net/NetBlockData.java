package com.torrovik.mobileguard.harass.entity.net;

/**
 * One call the cloud blocked: number, date (milliseconds as text), call time and block type.
 */
public class NetBlockData {
	private String phone;
	private String date;
	private int calltime;
	private int type;

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setCalltime(int calltime) {
		this.calltime = calltime;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
