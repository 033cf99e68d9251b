package com.torrovik.mobileguard.traffic.entity;

import java.io.Serializable;

import unnamed.Column;
import unnamed.PrimaryKey;
import unnamed.TableName;
import unnamed.IgnoreColumn;

/**
 * 每月应用流量排行
 */
@TableName(value = "traffic_app_month")
public class AppTrafficMonthEntiy implements Serializable {

	/**
	 * 序列
	 */

	@IgnoreColumn
	private static final long serialVersionUID = 1895359363779698546L;

	/**
	 * The auto-increment key lives in column _id, and id stays 0 on a record built in code.
	 */
	@PrimaryKey(autoIncrement = true, value = "_id")
	int id;

	@Column(value = "package_name")
	String packageName;
	int uid;
	long rx;
	long tx;

	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}

	/**
	 * @return the packageName
	 */
	public String getPackageName() {
		return packageName;
	}

	/**
	 * @return the rx
	 */
	public long getRx() {
		return rx;
	}

	/**
	 * @return the tx
	 */
	public long getTx() {
		return tx;
	}

	/**
	 * @return the uid
	 */
	public int getUid() {
		return uid;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * @param packageName
	 *            the packageName to set
	 */
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	/**
	 * @param rx
	 *            the rx to set
	 */
	public void setRx(long rx) {
		this.rx = rx;
	}

	/**
	 * @param tx
	 *            the tx to set
	 */
	public void setTx(long tx) {
		this.tx = tx;
	}

	/**
	 * @param uid
	 *            the uid to set
	 */
	public void setUid(int uid) {
		this.uid = uid;
	}

	@Override
	public String toString() {
		return "AppTrafficMonthEntiy [id=" + id + ", packageName="
				+ packageName + ", uid=" + uid + ", rx=" + rx + ", tx=" + tx
				+ "]";
	}

}
