package com.torrovik.mobileguard.traffic.entity;

import java.io.Serializable;

import unnamed.Column;
import unnamed.PrimaryKey;
import unnamed.TableName;
import unnamed.IgnoreColumn;

/**
 * 应用流量锁记录
 * 
 */

@TableName(value = "traffic_app_lock")
public class AppTrafficLockEntity implements Serializable {


	@IgnoreColumn
	private static final long serialVersionUID = 2362913048948067130L;

	/**
	 * The key is declared auto-increment in column _id, and a newly built record keeps the default
	 * 0 here.
	 */
	@PrimaryKey(autoIncrement = true, value = "_id")
	int id;
	@Column(value = "package_name")
	String packageName;
	@Column(value = "lock_time")
	long lockTime;
	@Column(value = "unlock_time")
	long unlockTime;

	long rx;

	long tx;

	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}

	/**
	 * @return the lockTime
	 */
	public long getLockTime() {
		return lockTime;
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
	 * @return the unlockTime
	 */
	public long getUnlockTime() {
		return unlockTime;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * @param lockTime
	 *            the lockTime to set
	 */
	public void setLockTime(long lockTime) {
		this.lockTime = lockTime;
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
	 * @param unlockTime
	 *            the unlockTime to set
	 */
	public void setUnlockTime(long unlockTime) {
		this.unlockTime = unlockTime;
	}

}
