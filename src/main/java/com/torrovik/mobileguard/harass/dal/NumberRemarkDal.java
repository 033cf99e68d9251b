/*
 * Stores number remarks through the shared DatabaseHelper, using a single lazily created instance.
 * Lookups and deletes by number share matchWhere. getAll and getByNumber catch query exceptions
 * and return null instead.
 */
package com.torrovik.mobileguard.harass.dal;

import android.content.Context;
import android.database.DatabaseUtils;
import android.util.Log;

import com.torrovik.mobileguard.dal.DatabaseHelper;
import com.torrovik.mobileguard.harass.entity.NumberRemarkEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 号码标注数据访问层
 */
public class NumberRemarkDal {
	private static NumberRemarkDal instance;

	DatabaseHelper mDbHelper;
	private Context mContext;
	final static String SQL_MATCH_WHERE = "phone_number='%s' or phone_number=%s";

	private NumberRemarkDal(Context context) {
		this.mContext = context;
		mDbHelper = DatabaseHelper.getInstance(context);
	}

	/**
	 * Digit-only input with an optional plus matches both forms, e.g. "12345" gives
	 * phone_number='12345' or phone_number=12345. Any other input is compared once against its
	 * sqlEscapeString form, which quotes it and doubles embedded quotes.
	 */
	private static String matchWhere(String phoneNumber) {
		if (phoneNumber.matches("\\+?\\d+")) {
			return String.format(SQL_MATCH_WHERE, phoneNumber, phoneNumber);
		}
		return "phone_number=" + DatabaseUtils.sqlEscapeString(phoneNumber);
	}

	public static NumberRemarkDal getInstance(Context context) {
		if (instance == null && context == null) {
			throw new IllegalArgumentException(
					"Argument context can't be null!!!");
		}
		if (instance == null) {
			instance = new NumberRemarkDal(context);
		}
		return instance;
	}

	/**
	 * 删除
	 */
	public boolean delete(NumberRemarkEntity obj) {
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		return mDbHelper.delete(obj);
	}

	/**
	 * 通过号码删除
	 */
	public boolean deleteByNumber(String phoneNumber) {
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		// Removes every row matching the number, not just the first.
		return mDbHelper.delete(NumberRemarkEntity.class, matchWhere(phoneNumber));
	}

	/**
	 * 获取全部号码标注数据
	 */
	synchronized public List<NumberRemarkEntity> getAll() {
		List<NumberRemarkEntity> list = null;
		try {
			if (mDbHelper == null) {
				mDbHelper = DatabaseHelper.getInstance(mContext);
			}
			list = mDbHelper.query(NumberRemarkEntity.class, null, null);
			// Logs the row count under the DEVLOG tag after each successful query.
			Log.d("DEVLOG", list.size() + "1111");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null when the query or the logging threw; an empty table gives an empty list.
		return list;
	}

	/**
	 * Returns the first row matching the number, or null when none matches or the query throws.
	 */
	public NumberRemarkEntity getByNumber(String phoneNumber) {
		try {
			if (mDbHelper == null) {
				mDbHelper = DatabaseHelper.getInstance(mContext);
			}
			List<NumberRemarkEntity> list = mDbHelper.query(NumberRemarkEntity.class, matchWhere(phoneNumber), null);
			if (list != null && list.size() > 0) {
				return list.get(0);
			} else {
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 获取所有标注号码
	 */
	public List<String> getNumberMap() {
		List<String> list = new ArrayList<String>();
		// Collects every stored number in query order.
		for (NumberRemarkEntity item : getAll()) {
			list.add(item.getPhoneNumber());
		}
		return list;
	}

	/**
	 * 插入
	 */
	public boolean insert(NumberRemarkEntity obj) {
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		return mDbHelper.insert(obj);
	}

	/**
	 * 更新
	 */
	public boolean update(NumberRemarkEntity obj) {
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		return mDbHelper.update(obj);
	}
}
