package com.torrovik.mobileguard.traffic.entity;

import java.io.Serializable;

import unnamed.Column;
import unnamed.PrimaryKey;
import unnamed.TableName;
import unnamed.IgnoreColumn;

/**
 * One row per record in traffic_network. data, data2g, data3g and data4g are stored separately,
 * and nothing here keeps data equal to the sum of the other three.
 */
@TableName(value = "traffic_network")
public class NetworkEntity implements Serializable {

	@IgnoreColumn
	private static final long serialVersionUID = 5225711448465784657L;

	/**
	 * The key column is named id here, not _id as in the app tables.
	 */
	@PrimaryKey(autoIncrement = true, value = "id")
	int id;

	int type;
	long date;
	long data;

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
