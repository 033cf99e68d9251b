/*
 * Maps one row of the NetListPhone table, holding a phone number and two integer codes, up_type
 * and phone_type, keyed by an auto-incremented _id, with accessors and Serializable support.
 */
package com.torrovik.mobileguard.harass.entity.net;

import java.io.Serializable;

import unnamed.Column;
import unnamed.IgnoreColumn;
import unnamed.PrimaryKey;
import unnamed.TableName;

/**
 * 网络拦截实体
 */
@TableName(name = "NetListPhone")
public class NetHarassEntry implements Serializable {

	@IgnoreColumn
	private static final long serialVersionUID = 1L;
	
	/**
	 * Primary key _id, flagged auto-increment in the mapping; setId can still overwrite it.
	 */
	@PrimaryKey(name = "_id", autoIncrement = true)
	private int id;

	@Column(name = "phone_num")
	private String phoneNum; //电话号码
	
	@Column(name = "up_type")
	private int up_type;
	
	@Column(name = "phone_type")
	private int phone_type;

	
	public NetHarassEntry(){
	}
	
	/**
	 * Fills every column except id, which stays 0.
	 */
	public NetHarassEntry(String phoneNum , int up_type , int phone_type){
		this.phoneNum = phoneNum;
		this.up_type = up_type;
		this.phone_type = phone_type;
	}
	
	public int getId() {
		return id;
	}

	public String getPhoneNum() {
		return phoneNum;
	}

	public int getPhone_type() {
		return phone_type;
	}

	public int getUp_type() {
		return up_type;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}

	public void setPhone_type(int phone_type) {
		this.phone_type = phone_type;
	}

	public void setUp_type(int up_type) {
		this.up_type = up_type;
	}

	@Override
	public String toString() {
		// Renders all four fields in declaration order, for example NetHarassEntry [id=0,
		// phoneNum=..., up_type=1, phone_type=2].
		return "NetHarassEntry [id=" + id + ", phoneNum=" + phoneNum
				+ ", up_type=" + up_type + ", phone_type=" + phone_type + "]";
	}
}
