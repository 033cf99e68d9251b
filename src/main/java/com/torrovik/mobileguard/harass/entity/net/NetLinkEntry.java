/*
 * Maps one row of the NetLinkPhone table, holding a contact name, a phone number and an integer
 * change_type, keyed by an auto-incremented _id, with accessors and Serializable support.
 */
package com.torrovik.mobileguard.harass.entity.net;

import java.io.Serializable;

import unnamed.Column;
import unnamed.IgnoreColumn;
import unnamed.PrimaryKey;
import unnamed.TableName;

/**
 * 网络联系人实体
 */
@TableName(name = "NetLinkPhone")
public class NetLinkEntry implements Serializable{
	
	@IgnoreColumn
	private static final long serialVersionUID = 1L;

	/**
	 * Primary key _id, flagged auto-increment in the mapping.
	 */
	@PrimaryKey(name = "_id", autoIncrement = true)
	private int id;
	
	@Column(name = "phone_name")
	private String phone_name; //联系人名称
	
	@Column(name = "phone_num")
	private String phoneNum; //电话号码
	
	@Column(name = "change_type")
	private int change_type;

	public NetLinkEntry() {
	}
	
	/**
	 * Sets name, number and change type; id is left at 0.
	 */
	public NetLinkEntry(String phone_name , String phoneNum , int change_type){
		this.phone_name = phone_name;
		this.phoneNum = phoneNum;
		this.change_type = change_type;
	}
	
	public int getChange_type() {
		return change_type;
	}

	public int getId() {
		return id;
	}

	public String getPhoneNum() {
		return phoneNum;
	}

	public String getPhone_name() {
		return phone_name;
	}

	public void setChange_type(int change_type) {
		this.change_type = change_type;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}

	public void setPhone_name(String phone_name) {
		this.phone_name = phone_name;
	}

	@Override
	public String toString() {
		// Output lists id first, then phoneNum, then phone_name and change_type, in that order.
		return "NetLinkEntry [id=" + id + ", phoneNum=" + phoneNum
				+ ", phone_name=" + phone_name + ", change_type=" + change_type
				+ "]";
	}
}
