package com.torrovik.mobileguard.traffic.entity;

import java.io.Serializable;

/**
 * Fields are public and also have accessors, so both paths change the same state. There is no
 * explicit serialVersionUID, so the serialized form depends on the exact class shape, and any
 * field change breaks reading older data.
 */
public class LockAppEntity implements Serializable {

	/** packageName 包名. */
	public String packageName;
	/** lockTime 锁开始时间. */
	public long lockTime; // 锁开始时间
	/** unLockTime 锁结束时间. */
	public long unLockTime; // 锁结束时间
	/** rx 接收流量. */
	public long rx;
	/** tx 发生流量. */
	public long tx;

	/** lastRx 锁结束之后接收流量. */
	public long lastRx;
	/** lastTx 锁结束之后发送流量. */
	public long lastTx;

	/**
	 * 生成新的LockAppEntity.
	 */
	public LockAppEntity() {
		super();
	}

	/**
	 * 生成新的LockAppEntity.
	 * 
	 * @param packageName
	 *            包名
	 * @param startDate
	 *            锁开始时间
	 * @param endDate
	 *            锁结束时间
	 * @param rx
	 *            接收流量
	 * @param tx
	 *            发生流量
	 * @param lastRx
	 *            锁结束之后接收流量
	 * @param lastTx
	 *            锁结束之后发送流量
	 */
	public LockAppEntity(String packageName, long startDate, long endDate,
			long rx, long tx, long lastRx, long lastTx) {
		// startDate and endDate are stored as lockTime and unLockTime. All six numeric parameters
		// are long, and rx and tx come before lastRx and lastTx, so a call with two of them
		// swapped compiles and stores wrong figures.
		super();
		this.packageName = packageName;
		this.lockTime = startDate;
		this.unLockTime = endDate;
		this.rx = rx;
		this.tx = tx;
		this.lastRx = lastRx;
		this.lastTx = lastTx;
	}

	/**
	 * 获取到结束之后接收流量.
	 * 
	 * @return long
	 */
	public long getLastRx() {
		return lastRx;
	}

	/**
	 * 获取到结束之后发生流量.
	 * 
	 * @return long
	 */
	public long getLastTx() {
		return lastTx;
	}

	/**
	 * 获取到锁开始时间.
	 * 
	 * @return long
	 */
	public long getLockTime() {
		return lockTime;
	}

	/**
	 * 获取到包名称.
	 * 
	 * @return String
	 */
	public String getPackageName() {
		return packageName;
	}

	/**
	 * 获取到接收流量.
	 * 
	 * @return long
	 */
	public long getRx() {
		return rx;
	}

	/**
	 * 获取到发生流量.
	 * 
	 * @return long
	 */
	public long getTx() {
		return tx;
	}

	/**
	 * 获取到锁结束时间.
	 * 
	 * @return long
	 */
	public long getUnLockTime() {
		return unLockTime;
	}

	/**
	 * 设置到结束接收流量.
	 * 
	 * @param lastRx
	 *            设置接收流量
	 */
	public void setLastRx(long lastRx) {
		this.lastRx = lastRx;
	}

	/**
	 * 设置结束之后发生流量.
	 * 
	 * @param lastTx
	 *            设置结束之后发生流量
	 */
	public void setLastTx(long lastTx) {
		this.lastTx = lastTx;
	}

	/**
	 * 设置锁开始时间.
	 * 
	 * @param startDate
	 *            设置锁开始时间
	 */
	public void setLockTime(long startDate) {
		this.lockTime = startDate;
	}

	/**
	 * 设置包名称.
	 * 
	 * @param packageName
	 *            包名称
	 */
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	/**
	 * 设置接收流量.
	 * 
	 * @param rx
	 *            收包流量
	 */
	public void setRx(long rx) {
		this.rx = rx;
	}

	/**
	 * 设置发生流量.
	 * 
	 * @param tx
	 *            发包流量
	 */
	public void setTx(long tx) {
		this.tx = tx;
	}

	/**
	 * 设置结束时间.
	 * 
	 * @param endDate
	 *            结束时间
	 */
	public void setUnLockTime(long endDate) {
		this.unLockTime = endDate;
	}

	@Override
	public String toString() {
		return "LockAppEntity [packageName=" + packageName + ", lockTime="
				+ lockTime + ", unLockTime=" + unLockTime + ", rx=" + rx
				+ ", tx=" + tx + ", lastRx=" + lastRx + ", lastTx=" + lastTx
				+ "]";
	}

}
