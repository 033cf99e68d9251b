package com.torrovik.mobileguard.traffic.entity;

import java.io.Serializable;

import unnamed.Column;
import unnamed.PrimaryKey;
import unnamed.TableName;
import unnamed.IgnoreColumn;

/**
 * 应用流量范围记录.
 */

@TableName("traffic_app_record")
public class SafereAppTrafficRecordEntity implements Serializable {

	/**
	 * 序列
	 */

	@IgnoreColumn
	private static final long serialVersionUID = 2500382148954028991L;

	/**
	 * The attribute order differs from the other entities but still names column _id with
	 * auto-increment.
	 */
	@PrimaryKey(value = "_id", autoIncrement = true)
	int id;

	@Column(value = "package_name")
	String packageName;

	@Column(value = "app_name")
	String appName;

	/**
	 * rx and tx are stored as rx_bytes and tx_bytes, so queries written against the table must use
	 * those column names, not the field names.
	 */
	@Column(value = "rx_bytes")
	long rx;

	@Column(value = "tx_bytes")
	long tx;

	/**
	 * versionName and appName are plain strings with no default, so they stay null until set.
	 */
	@Column(value = "version_name")
	String versionName;

	long date;

	
	/**
	 * @return the appName
	 */
	public String getAppName() {
		return appName;
	}

	/**
	 * @return the date
	 */
	public long getDate() {
		return date;
	}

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
	 * @return the versionName
	 */
	public String getVersionName() {
		return versionName;
	}

	/**
	 * @param appName
	 *            the appName to set
	 */
	public void setAppName(String appName) {
		this.appName = appName;
	}

	/**
	 * @param date
	 *            the date to set
	 */
	public void setDate(long date) {
		this.date = date;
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
	 * @param versionName
	 *            the versionName to set
	 */
	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

}
