/*
 * Holds one white-list entry with the same fields and annotations as the red-list entity: a
 * display name, phone number, attribution text and a long timestamp, annotated for the whitelist
 * table with an auto-incremented _id key.
 */
package com.torrovik.mobileguard.harass.entity;

import java.io.Serializable;

import unnamed.Column;
import unnamed.IgnoreColumn;
import unnamed.PrimaryKey;
import unnamed.TableName;

@TableName("whitelist")
public class WhiteListEntity implements Serializable{
	
	@IgnoreColumn
	private static final long serialVersionUID = -1377914892465237218L;
	@PrimaryKey(name="_id", autoIncrement=true)
	int id;
	@Column(name="display_name")
	String displayName;
	@Column(name="phone_number")
	String phoneNumber;
	String attribution;
	@Column(name="date_time")
	long dateTime;
	
	
	public String getAttribution() {
		return attribution;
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
	@Override
	public String toString() {
		// No comma precedes dateTime, so attribution "x" and dateTime 5 give a tail of
		// ",attribution=xdateTime=5};".
		return "WhiteList{id="+getId()+
				",displayName="+displayName+
				",phoneNumber="+phoneNumber+
				",attribution="+attribution+
				"dateTime="+dateTime+"};";
	}
}
