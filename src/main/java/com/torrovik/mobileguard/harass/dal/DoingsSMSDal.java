/*
 * Keeps SMS report rows through the shared DatabaseHelper, using a single lazily created instance;
 * it offers only insert, read-all and delete-all.
 */
package com.torrovik.mobileguard.harass.dal;

import android.content.Context;

import com.torrovik.mobileguard.dal.DatabaseHelper;
import com.torrovik.mobileguard.harass.entity.SmsReportEntry;

import java.util.List;

/**
 * 短信记录数据访问层
 */
public class DoingsSMSDal {
	private static DoingsSMSDal instance;

	DatabaseHelper mDbHelper;
	private Context mContext;

	private DoingsSMSDal(Context context) {
		mDbHelper = DatabaseHelper.getInstance(context);
	}

	public static DoingsSMSDal getInstance(Context context) {
		if (instance == null && context == null) {
			throw new IllegalArgumentException(
					"Argument context can't be null!!!");
		}
		if (instance == null) {
			instance = new DoingsSMSDal(context);
		}
		return instance;
	}

	/**
	 * 删除所有短信记录
	 */
	public void deleteAll() {
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		// Deletes one row at a time from a fresh getAll snapshot and ignores each delete's result,
		// so a row whose delete fails stays without any signal.
		for (SmsReportEntry callHistoryEntity : getAll()) {
			mDbHelper.delete(callHistoryEntity);
		}
	}

	/**
	 * 查询所有短信记录
	 */
	synchronized public List<SmsReportEntry> getAll() {
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		return mDbHelper.query(SmsReportEntry.class, null, null);
	}

	/**
	 * 保存短信记录
	 */
	public boolean insert(SmsReportEntry smsEntity) {
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		return mDbHelper.insert(smsEntity);
	}

}
