package com.torrovik.mobileguard.harass.entity;

import com.torrovik.mobileguard.harass.BlockEntries;

import java.io.Serializable;

import unnamed.Column;
import unnamed.IgnoreColumn;
import unnamed.PrimaryKey;
import unnamed.TableName;

@TableName("blacklist")
public class BlackListEntity implements Serializable {

	@IgnoreColumn
	private static final long serialVersionUID = 1L;
	@PrimaryKey(name = "_id", autoIncrement = true)
	int id;
	@Column(name = "display_name")
	String displayName;
	@Column(name = "phone_number")
	String phoneNumber;
	String attribution;
	@Column(name = "date_time")
	long dateTime;
	@Column(name = "blocked_type")
	int blockedType;

	public String getAttribution() {
		return attribution;
	}

	public BlockEntries getBlockedType() {
		for (BlockEntries type : BlockEntries.values()) {
			if (type.getValue() == blockedType)
				return type;
		}
		return BlockEntries.Calls_Sms;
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

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setAttribution(String attribution) {
		this.attribution = attribution;
	}

	public void setBlockedType(BlockEntries type) {
		this.blockedType = type.getValue();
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

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
}
