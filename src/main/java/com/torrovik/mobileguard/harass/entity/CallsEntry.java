package com.torrovik.mobileguard.harass.entity;

/**
 * One row of the system call log, as the call pickers list it; sender is the contact name.
 */
public class CallsEntry {
	private String address;
	private String sender;
	private long date;
	private String reportReason;
	private boolean checked;

	public CallsEntry(String address, String sender, long date, String reportReason) {
		this.address = address;
		this.sender = sender;
		this.date = date;
		this.reportReason = reportReason;
	}

	public String getAddress() {
		return address;
	}

	public String getSender() {
		return sender;
	}

	public long getDate() {
		return date;
	}

	public String getReportReason() {
		return reportReason;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
