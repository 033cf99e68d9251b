/*
 * Maps one row of the sms_history table: the sender number, time, subject, body and flags of an
 * SMS that was kept as history. The read state and block reason are stored as raw ints, and the
 * getters turn them into ReadStatus and BlockReason constants by matching each constant's
 * getValue. Setters come in int and enum forms, so callers can store either without converting.
 */
package com.torrovik.mobileguard.harass.entity;

import com.torrovik.mobileguard.harass.BlockReason;
import com.torrovik.mobileguard.harass.ReadStatus;

import java.io.Serializable;

import unnamed.Column;
import unnamed.IgnoreColumn;
import unnamed.PrimaryKey;
import unnamed.TableName;

@TableName("sms_history")
public class SmsHistoryEntity implements Serializable{

	@IgnoreColumn
	private static final long serialVersionUID = 1809804669737766292L;

	/**
	 * The row key is _id and autoIncrement is set, so a new row's id is left unset before insert.
	 */
	@PrimaryKey(name="_id",autoIncrement=true)
	int id;
	@Column(name="display_name")
	String displayName;
	@Column(name="phone_number")
	String phoneNumber;
	@Column(name="date_time")
	long dateTime;
	String subject;
	String body;
	/**
	 * Both int-coded columns declare a default of "0" in their annotations.
	 */
	@Column(name="read_state",defaultValue="0")
	int readState;
	@Column(name="block_reason",defaultValue="0")
	int blockReason;
	int is_sync;
	int locked;
	int protocol;
	String url;
	int reply_path_present;
	long thread_id;
	String service_center;
	int report_state;
	
	public SmsHistoryEntity(){
		
	}
	/**
	 * The address argument is stored as phoneNumber. The remaining fields keep their defaults.
	 */
	public SmsHistoryEntity(String address, long date, String body, int readState,
			int blockReason) {
		this.phoneNumber = address;
		this.dateTime= date;
		this.body = body;
		this.readState = readState;
		this.blockReason = blockReason;
	}
	
	/**
	 * Scans the constants in declaration order and returns the first whose getValue equals the
	 * stored int. A stored int that matches no constant falls back to Smart rather than null.
	 */
	public BlockReason getBlockReason() {
		for(BlockReason reason : BlockReason.values()){
			if ( reason.getValue() == blockReason)
				return reason;
		}
		return BlockReason.Smart;
	}
	public String getBody() {
		return body;
	}
	public long getDateTime() {
		return dateTime;
	}
	public String getDisplayName() {
		return displayName;
	}
	public int getId() {
		return id;
	}
	public int getIs_sync() {
		return is_sync;
	}
	public int getLocked() {
		return locked;
	}
	public String getPhoneNumber() {
		return phoneNumber;
	}
	public int getProtocol() {
		return protocol;
	}
	/**
	 * Uses the same scan as getBlockReason. An unmatched int yields UnRead.
	 */
	public ReadStatus getReadState() {
		for(ReadStatus state : ReadStatus.values()){
			if ( state.getValue() == readState)
				return state;
		}
		return ReadStatus.UnRead;
	}
	public int getReply_path_present() {
		return reply_path_present;
	}
	public int getReport_state() {
		return report_state;
	}
	public String getService_center() {
		return service_center;
	}
	public String getSubject() {
		return subject;
	}
	public long getThread_id() {
		return thread_id;
	}
	public String getUrl() {
		return url;
	}
	/**
	 * Stores the constant's int, so getBlockReason returns that constant again unless an earlier
	 * constant shares its value. A null argument throws NullPointerException.
	 */
	public void setBlockReason(BlockReason reason) {
		this.blockReason = reason.getValue();
	}
	public void setBlockReason(int blockReason) {
		this.blockReason = blockReason;
	}
	public void setBody(String body) {
		this.body = body;
	}
	public void setDateTime(long dateTime) {
		this.dateTime = dateTime;
	}
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setIs_sync(int is_sync) {
		this.is_sync = is_sync;
	}
	public void setLocked(int locked) {
		this.locked = locked;
	}
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
	public void setProtocol(int protocol) {
		this.protocol = protocol;
	}
	public void setReadState(int readState) {
		this.readState = readState;
	}
	/**
	 * Mirrors the enum setter above, and throws NullPointerException on null.
	 */
	public void setReadState(ReadStatus state) {
		this.readState = state.getValue();
	}
	public void setReply_path_present(int reply_path_present) {
		this.reply_path_present = reply_path_present;
	}
	public void setReport_state(int report_state) {
		this.report_state = report_state;
	}
	public void setService_center(String service_center) {
		this.service_center = service_center;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	public void setThread_id(long thread_id) {
		this.thread_id = thread_id;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	
	@Override
	public String toString() {
		// The text starts with "BlackList". dateTime follows phoneNumber with no label or comma,
		// so phoneNumber "123" and dateTime 5 print as ",phoneNumber=1235".
		return "BlackList{id="+getId()+
				",displayName="+displayName+
				",phoneNumber="+phoneNumber+
				dateTime+
				",readState="+readState+
				",blockReason="+blockReason+"};";
	}
}
