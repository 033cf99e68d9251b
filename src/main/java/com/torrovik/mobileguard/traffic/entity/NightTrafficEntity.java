package com.torrovik.mobileguard.traffic.entity;

import java.io.Serializable;

import unnamed.Column;
import unnamed.PrimaryKey;
import unnamed.TableName;
import unnamed.IgnoreColumn;

/**
 * 夜间时间段范围流量
 * 
 */
@TableName(value = "traffic_night")
public class NightTrafficEntity implements Serializable {




	/**
	 * 序列
	 */

	@IgnoreColumn
	private static final long serialVersionUID = -2254418277515306535L;

	/**
	 * This uses the same fields and key column as NetworkEntity but maps to traffic_night. The two
	 * classes share no code, so a change to one must be repeated in the other.
	 */
	@PrimaryKey(autoIncrement = true, value = "id")
	int id;

	int type;
	long date;
	long data;

	/**
	 * The three per-generation figures and data are stored independently, and no sum is enforced.
	 */
	@Column(value = "data_2g")
	long data2g;

	@Column(value = "data_3g")
	long data3g;

	@Column(value = "data_4g")
	long data4g;

	/**
	 * @return the data
	 */
	public long getData() {
		return data;
	}

	/**
	 * @return the data2g
	 */
	public long getData2g() {
		return data2g;
	}

	/**
	 * @return the data3g
	 */
	public long getData3g() {
		return data3g;
	}

	/**
	 * @return the data4g
	 */
	public long getData4g() {
		return data4g;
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
	 * @return the type
	 */
	public int getType() {
		return type;
	}

	/**
	 * @param data
	 *            the data to set
	 */
	public void setData(long data) {
		this.data = data;
	}

	/**
	 * @param data2g
	 *            the data2g to set
	 */
	public void setData2g(long data2g) {
		this.data2g = data2g;
	}

	/**
	 * @param data3g
	 *            the data3g to set
	 */
	public void setData3g(long data3g) {
		this.data3g = data3g;
	}

	/**
	 * @param data4g
	 *            the data4g to set
	 */
	public void setData4g(long data4g) {
		this.data4g = data4g;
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
	 * @param type
	 *            the type to set
	 */
	public void setType(int type) {
		this.type = type;
	}

}
