package com.torrovik.mobileguard.harass.entity;

import com.torrovik.mobileguard.harass.BlockReason;
import com.torrovik.mobileguard.harass.ReadStatus;

import java.io.Serializable;

import unnamed.Column;
import unnamed.IgnoreColumn;
import unnamed.PrimaryKey;
import unnamed.TableName;

@TableName("call_history")
public class CallHistoryEntity implements Serializable {

	@IgnoreColumn
	private static final long serialVersionUID = 1L;
	@PrimaryKey(name = "_id", autoIncrement = true)
	int id;
	@Column(name = "display_name")
	String displayName;
	@Column(name = "phone_number")
	String phoneNumber;
	@Column(name = "date_time")
	long dateTime;
	@Column(name = "read_state", defaultValue = "0")
	int readState;
	@Column(name = "block_reason", defaultValue = "0")
	int blockReason;
	String attribution;
	/** 1 表示来自云端 */
	int local;

	public String getAttribution() {
		return attribution;
	}

	public BlockReason getBlockReason() {
		for (BlockReason reason : BlockReason.values()) {
			if (reason.getValue() == blockReason)
				return reason;
		}
		return BlockReason.Smart;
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

	public int getLocal() {
		return local;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public ReadStatus getReadState() {
		for (ReadStatus state : ReadStatus.values()) {
			if (state.getValue() == readState)
				return state;
		}
		return ReadStatus.UnRead;
	}

	public void setAttribution(String attribution) {
		this.attribution = attribution;
	}

	public void setBlockReason(BlockReason reason) {
		this.blockReason = reason.getValue();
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

	public void setLocal(int local) {
		this.local = local;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setReadState(ReadStatus state) {
		this.readState = state.getValue();
	}
}
