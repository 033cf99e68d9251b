/*
 * Carries one SMS message's fields between the code that reads messages and the code that shows or
 * reports them, with a checked flag for list selection. It has no logic beyond storage. Some
 * fields are public and also have accessors, so direct field writes and setter calls change the
 * same value.
 */
package com.torrovik.mobileguard.harass.entity;

public class SmsEntry {

	private String address;
	private long date;
	private int id;
	private String subject;
	private String body;
	private int read;
	private int type;
	private String name;
	/**
	 * Public, yet getProtocol and setProtocol reach this same field, so both routes stay in step.
	 */
	public int protocol;
	private String url;
	public int locked;
	private String tr_id;
	public int reply_path_present;
	private String reportReason;
	private int reportReasonType;
	public int status;
	/** 线程ID，用于将消息归为同一会话 */
	public long thread_id;
	/** 短信服务中心号码 */
	public String service_center;
	private int inBox;// 消息所属文件夹
	private long exp;
	private int m_size;
	/**
	 * Has no getter or setter, unlike its neighbours, so callers reach it only as a field.
	 */
	public int report_state;

	public int getInBox() {
		return inBox;
	}

	public long getExp() {
		return exp;
	}

	public String getTr_id() {
		return tr_id;
	}

	public int getReply_path_present() {
		return reply_path_present;
	}

	public String getUrl() {
		return url;
	}

	public int getM_size() {
		return m_size;
	}
	
	/**
	 * Not set by either constructor, so it starts false until setChecked is called.
	 */
	private boolean checked;
	
	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}


	/**
	 * Leaves every field at its Java default: null strings, zero numbers and false for checked.
	 */
	public SmsEntry() {
	}

	/**
	 * Sets only these eight fields. thread_id, status, locked, protocol, service_center and the
	 * rest keep their defaults until their setters or fields are written.
	 */
	public SmsEntry(int id, String address, long date, String subject,
			String body, int read, int type, String name) {
		this.id = id;
		this.address = address;
		this.date = date;
		this.subject = subject;
		this.body = body;
		this.read = read;
		this.type = type;
		this.name = name;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public long getDate() {
		return date;
	}

	public void setDate(long date) {
		this.date = date;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public int getRead() {
		return read;
	}

	public void setRead(int read) {
		this.read = read;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getLocked() {
		return locked;
	}

	public void setLocked(int locked) {
		this.locked = locked;
	}

	public int getProtocol() {
		return protocol;
	}

	public void setProtocol(int protocol) {
		this.protocol = protocol;
	}

	public void setInBox(int inBox) {
		this.inBox = inBox;
	}

	public void setExp(long exp) {
		this.exp = exp;
	}

	public void setTr_id(String tr_id) {
		this.tr_id = tr_id;
	}

	public void setReply_path_present(int reply_path_present) {
		this.reply_path_present = reply_path_present;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setM_size(int m_size) {
		this.m_size = m_size;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public long getThread_id() {
		return thread_id;
	}

	public void setThread_id(long thread_id) {
		this.thread_id = thread_id;
	}

	public String getService_center() {
		return service_center;
	}

	public void setService_center(String service_center) {
		this.service_center = service_center;
	}

	public String getReportReason() {
		return reportReason;
	}

	public void setReportReason(String reportReason) {
		this.reportReason = reportReason;
	}

	public int getReportReasonType() {
		return reportReasonType;
	}

	public void setReportReasonType(int reportReasonType) {
		this.reportReasonType = reportReasonType;
	}

}
