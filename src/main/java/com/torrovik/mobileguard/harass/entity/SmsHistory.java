/*
 * Carries one stored SMS history record across Android process or component boundaries by writing
 * its fields into a Parcel and rebuilding it through CREATOR. writeToParcel and createFromParcel
 * must walk the fields in the same order and with the same types, because a Parcel holds no field
 * names. The no-argument constructor is what CREATOR uses before it fills each field. The other
 * constructor sets only the address, time, body, read state and block type.
 */
package com.torrovik.mobileguard.harass.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SmsHistory implements Parcelable {

	public int id;
	public String display_name;
	public String address;
	public long date_time;
	public String subject;
	public String body;
	public int read_state;
	public int block_type;
	public int is_sync;
	public int locked;
	public int protocol;
	/**
	 * Package-private but still part of the parcel, and reachable from outside the package through
	 * getUrl and setUrl.
	 */
	String url;
	String tr_id;
	public int reply_path_present;
	public int status;
	/** 线程ID，用于将消息归为同一会话 */
	public long thread_id;
	/** 短信服务中心号码 */
	public String service_center;
	int inBox;// 消息所属文件夹
	long exp;
	int m_size;

	public int report_state;

	/**
	 * Needed by CREATOR, which builds an empty instance and then assigns each field straight from
	 * the Parcel.
	 */
	public SmsHistory() {

	}

	/**
	 * Maps date to date_time and read to read_state. Every other field keeps its default.
	 */
	public SmsHistory(String address, long date, String body, int read,
			int block_type) {
		this.address = address;
		this.date_time = date;
		this.body = body;
		this.read_state = read;
		this.block_type = block_type;
	}

	public String getAddress() {
		return address;
	}

	public int getBlock_type() {
		return block_type;
	}

	public String getBody() {
		return body;
	}

	public long getDate_time() {
		return date_time;
	}

	public String getDisplay_name() {
		return display_name;
	}

	public long getExp() {
		return exp;
	}

	public int getId() {
		return id;
	}

	public int getInBox() {
		return inBox;
	}

	public int getM_size() {
		return m_size;
	}

	public int getProtocol() {
		return protocol;
	}

	public int getRead_state() {
		return read_state;
	}

	public int getReply_path_present() {
		return reply_path_present;
	}

	public String getService_center() {
		return service_center;
	}

	public int getStatus() {
		return status;
	}

	public String getSubject() {
		return subject;
	}

	public long getThread_id() {
		return thread_id;
	}

	public String getTr_id() {
		return tr_id;
	}

	public String getUrl() {
		return url;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setBlock_type(int block_type) {
		this.block_type = block_type;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setDate_time(long date_time) {
		this.date_time = date_time;
	}

	public void setDisplay_name(String display_name) {
		this.display_name = display_name;
	}

	public void setExp(long exp) {
		this.exp = exp;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setInBox(int inBox) {
		this.inBox = inBox;
	}

	public void setM_size(int m_size) {
		this.m_size = m_size;
	}

	public void setProtocol(int protocol) {
		this.protocol = protocol;
	}

	public void setRead_state(int read_state) {
		this.read_state = read_state;
	}

	public void setReply_path_present(int reply_path_present) {
		this.reply_path_present = reply_path_present;
	}

	public void setService_center(String service_center) {
		this.service_center = service_center;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setThread_id(long thread_id) {
		this.thread_id = thread_id;
	}

	public void setTr_id(String tr_id) {
		this.tr_id = tr_id;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public int describeContents() {
		// Zero declares that the parcel carries no special objects such as file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order here is the wire format. Every step must match the read at the same
		// position in createFromParcel.
		dest.writeInt(this.id);
		dest.writeString(this.display_name);
		dest.writeString(this.address);
		dest.writeLong(this.date_time);
		dest.writeString(this.subject);
		dest.writeString(this.body);
		dest.writeInt(this.read_state);
		dest.writeInt(this.block_type);
		dest.writeInt(this.is_sync);
		dest.writeInt(this.locked);
		dest.writeInt(this.protocol);
		dest.writeInt(this.reply_path_present);
		dest.writeInt(this.status);
		dest.writeLong(this.thread_id);
		dest.writeString(this.service_center);
		dest.writeInt(this.report_state);

		// This trailing group follows report_state. A new field has to be appended at the same
		// point in both methods, or every later value is read from the wrong slot.
		dest.writeString(this.url);
		dest.writeString(this.tr_id);
		dest.writeLong(this.exp);
		dest.writeInt(this.m_size);
		dest.writeInt(this.inBox);
	}

	/**
	 * Android looks up this public static field named CREATOR to unparcel SmsHistory objects.
	 */
	public static final Parcelable.Creator<SmsHistory> CREATOR = new Parcelable.Creator<SmsHistory>() {

		@Override
		public SmsHistory[] newArray(int size) {
			return new SmsHistory[size];
		}

		@Override
		public SmsHistory createFromParcel(Parcel source) {
			// Reads mirror writeToParcel one to one. If a string were read where an int was
			// written, that value and every value after it would come back shifted.
			SmsHistory history = new SmsHistory();
			history.id = source.readInt();
			history.display_name = source.readString();
			history.address = source.readString();
			history.date_time = source.readLong();
			history.subject = source.readString();
			history.body = source.readString();
			history.read_state = source.readInt();
			history.block_type = source.readInt();
			history.is_sync = source.readInt();
			history.locked = source.readInt();
			history.protocol = source.readInt();
			history.reply_path_present = source.readInt();
			history.status = source.readInt();
			history.thread_id = source.readLong();
			history.service_center = source.readString();
			history.report_state = source.readInt();

			history.url = source.readString();
			history.tr_id = source.readString();
			history.exp = source.readLong();
			history.m_size = source.readInt();
			history.inBox = source.readInt();
			return history;
		}
	};
}
