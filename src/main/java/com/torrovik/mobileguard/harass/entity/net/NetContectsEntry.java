/*
 * Maps one row of the NetContects table, holding a contact name, a phone number and a sort key,
 * keyed by an auto-incremented _id, with plain getters and setters and Serializable support.
 */
package com.torrovik.mobileguard.harass.entity.net;

import java.io.Serializable;

import unnamed.Column;
import unnamed.IgnoreColumn;
import unnamed.PrimaryKey;
import unnamed.TableName;

/**
 * 手机联系人实体
 */
@TableName(name = "NetContects")
public class NetContectsEntry implements Serializable {

	@IgnoreColumn
	private static final long serialVersionUID = 1L;

	/**
	 * Mapped to the auto-increment _id column; it stays 0 until setId is called.
	 */
	@PrimaryKey(name = "_id", autoIncrement = true)
	private int id;
	
	@Column(name = "phone_name" )
	private String phoneName;
	
	@Column(name = "phone_num" )
	private String phoneNum;
	
	@Column(name = "sort_key" ,type = 2)
	private String sortKey;

	public int getId() {
		return id;
	}

	public String getPhoneName() {
		return phoneName;
	}

	public String getPhoneNum() {
		return phoneNum;
	}

	public String getSortKey() {
		return sortKey;
	}

	
	public void setId(int id) {
		this.id = id;
	}

	public void setPhoneName(String phoneName) {
		this.phoneName = phoneName;
	}

	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}

	public void setSortKey(String sortKey) {
		this.sortKey = sortKey;
	}
}
