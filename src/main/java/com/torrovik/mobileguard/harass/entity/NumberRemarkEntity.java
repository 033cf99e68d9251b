package com.torrovik.mobileguard.harass.entity;

import java.io.Serializable;

import unnamed.Column;
import unnamed.IgnoreColumn;
import unnamed.PrimaryKey;
import unnamed.TableName;

/**
 * 号码标记：remark 为标记类型
 */
@TableName("number_remark")
public class NumberRemarkEntity implements Serializable {

	@IgnoreColumn
	private static final long serialVersionUID = 1L;
	@PrimaryKey(name = "_id", autoIncrement = true)
	int id;
	@Column(name = "phone_number")
	String phoneNumber;
	int remark;
	int synced;
	String attribution;
	/** 标记时间 */
	long data;

	public String getAttribution() {
		return attribution;
	}

	public long getData() {
		return data;
	}

	public int getId() {
		return id;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public int getRemark() {
		return remark;
	}

	public int getSynced() {
		return synced;
	}

	public void setAttribution(String attribution) {
		this.attribution = attribution;
	}

	public void setData(long data) {
		this.data = data;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setRemark(int remark) {
		this.remark = remark;
	}

	public void setSynced(int synced) {
		this.synced = synced;
	}
}
