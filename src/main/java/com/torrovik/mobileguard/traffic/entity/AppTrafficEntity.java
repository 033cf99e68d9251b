package com.torrovik.mobileguard.traffic.entity;

import android.graphics.drawable.Drawable;

/**
 * Plain holder for one app's traffic figures, with no table annotations and not Serializable,
 * unlike the other entities here. tatol is set on its own, and nothing keeps it equal to Rx plus
 * Tx, so callers must update it whenever either of those changes.
 */
public class AppTrafficEntity {

	/**
	 * icon 应用图标
	 */
	private Drawable icon;
	/**
	 * 应用名称
	 */
	private CharSequence label;
	/**
	 * 接收数据
	 */
	private long Rx;
	/**
	 * 发生数据
	 */
	private long Tx;
	/**
	 * 统计
	 */
	private long tatol;

	/**
	 * 应用用户标识
	 */
	private int uid;
	/**
	 * 应用包名
	 */
	private String pakgname;

	/**
	 * @return the icon
	 */
	public Drawable getIcon() {
		return icon;
	}

	/**
	 * @return the label
	 */
	public CharSequence getLabel() {
		return label;
	}

	/**
	 * @return the pakgname
	 */
	public String getPakgname() {
		return pakgname;
	}

	/**
	 * @return the rx
	 */
	public long getRx() {
		return Rx;
	}

	/**
	 * @return the tatol
	 */
	public long getTatol() {
		return tatol;
	}

	/**
	 * @return the tx
	 */
	public long getTx() {
		return Tx;
	}

	/**
	 * @return the uid
	 */
	public int getUid() {
		return uid;
	}

	/**
	 * @param icon
	 *            the icon to set
	 */
	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	/**
	 * @param label
	 *            the label to set
	 */
	public void setLabel(CharSequence label) {
		this.label = label;
	}

	/**
	 * @param pakgname
	 *            the pakgname to set
	 */
	public void setPakgname(String pakgname) {
		this.pakgname = pakgname;
	}

	/**
	 * @param rx
	 *            the rx to set
	 */
	public void setRx(long rx) {
		Rx = rx;
	}

	/**
	 * @param tatol
	 *            the tatol to set
	 */
	public void setTatol(long tatol) {
		this.tatol = tatol;
	}

	/**
	 * @param tx
	 *            the tx to set
	 */
	public void setTx(long tx) {
		Tx = tx;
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
		// The icon is printed through Drawable's own toString, so the output describes the object,
		// not the image.
		return "AppTrafficEntity [icon=" + icon + ", label=" + label + ", Rx="
				+ Rx + ", Tx=" + Tx + ", tatol=" + tatol + ", uid=" + uid
				+ ", pakgname=" + pakgname + "]";
	}

}
