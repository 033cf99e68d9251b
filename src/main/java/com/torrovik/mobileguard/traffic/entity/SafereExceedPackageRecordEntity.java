package com.torrovik.mobileguard.traffic.entity;

import java.io.Serializable;

import unnamed.Column;
import unnamed.PrimaryKey;
import unnamed.TableName;
import unnamed.IgnoreColumn;

/**
 * 流量使用记录实体类.
 */

@TableName(value = "traffic_exceed_package_record")
public class SafereExceedPackageRecordEntity implements Serializable {



	/**
	 * 序列
	 */

	@IgnoreColumn
	private static final long serialVersionUID = -3225996848362348226L;

	/**
	 * The auto-increment key is in column _id.
	 */
	@PrimaryKey(autoIncrement = true, value = "_id")
	int id;

	/**
	 * day and month are stored as day_bytes and month_bytes. daySetting and monthSetting below map
	 * to day_settings_bytes and month_package_bytes, so the field names differ from the columns.
	 */
	@Column(value = "day_bytes")
	long day;
	@Column(value = "month_bytes")
	long month;
	long timestamp;
	/**
	 * flag is a plain int with default 0, which is outside the ExceedPackage codes 1 to 3, so an
	 * unset record is distinguishable from any of them.
	 */
	int flag;

	@Column(value = "day_settings_bytes")
	long daySetting;
	@Column(value = "month_package_bytes")
	long monthSetting;

	/**
	 * @return the day
	 */
	public long getDay() {
		return day;
	}

	/**
	 * @return the daySetting
	 */
	public long getDaySetting() {
		return daySetting;
	}

	/**
	 * @return the flag
	 */
	public int getFlag() {
		return flag;
	}

	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}

	/**
	 * @return the month
	 */
	public long getMonth() {
		return month;
	}

	/**
	 * @return the monthSetting
	 */
	public long getMonthSetting() {
		return monthSetting;
	}

	/**
	 * @return the timestamp
	 */
	public long getTimestamp() {
		return timestamp;
	}

	/**
	 * @param day
	 *            the day to set
	 */
	public void setDay(long day) {
		this.day = day;
	}

	/**
	 * @param daySetting
	 *            the daySetting to set
	 */
	public void setDaySetting(long daySetting) {
		this.daySetting = daySetting;
	}

	/**
	 * @param flag
	 *            the flag to set
	 */
	public void setFlag(int flag) {
		this.flag = flag;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * @param month
	 *            the month to set
	 */
	public void setMonth(long month) {
		this.month = month;
	}

	/**
	 * @param monthSetting
	 *            the monthSetting to set
	 */
	public void setMonthSetting(long monthSetting) {
		this.monthSetting = monthSetting;
	}

	/**
	 * @param timestamp
	 *            the timestamp to set
	 */
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	@Override
	public String toString() {
		return "SafereExceedPackageRecordEntity [id=" + id + ", day=" + day
				+ ", timestamp=" + timestamp + ", flag=" + flag + ", month="
				+ month + ", daySetting=" + daySetting + ", monthSetting="
				+ monthSetting + "]";
	}
}
