/*
 * Reads and writes call-history rows through the shared DatabaseHelper, using a single lazily
 * created instance. Number lookups use the same matchWhere rule as the blacklist access class but
 * pass the number as given. Read-state queries accept the state stored either as a number or as
 * text. updateReadState marks every unread row as read in one parameterised update.
 */
package com.torrovik.mobileguard.harass.dal;

import android.content.ContentValues;
import android.content.Context;

import com.torrovik.mobileguard.dal.DatabaseHelper;
import com.torrovik.mobileguard.harass.ReadStatus;
import com.torrovik.mobileguard.harass.entity.CallHistoryEntity;

import java.util.List;

public class CallHistoryDal {
	private static CallHistoryDal instance;
	private Context mContext;
	public DatabaseHelper mDbHelper;

	final static String SQL_MATCH_WHERE = "phone_number='%s' ";
	final static String SQL_MATCH_WHERE2 = " or phone_number=%s";

	/**
	 * For a status value v it matches read_state=v or read_state='v', so either storage form is
	 * found.
	 */
	final static String SQL_READ = "read_state=%s or read_state='%s'";

	private CallHistoryDal(Context context) {
		this.mContext = context;
		mDbHelper = DatabaseHelper.getInstance(context);
	}

	/**
	 * Always includes the quoted text; a bare numeric clause is added only for digit-only input
	 * with an optional leading plus.
	 */
	private static String matchWhere(String phoneNumber) {
		String quoted = phoneNumber.replace("'", "''");
		if (phoneNumber.matches("\\+?\\d+")) {
			return String.format(SQL_MATCH_WHERE + SQL_MATCH_WHERE2, quoted,
					phoneNumber);
		}
		return String.format(SQL_MATCH_WHERE, quoted);
	}

	/**
	 * Throws only when no instance exists and context is null; later calls return the existing
	 * instance whatever context is passed.
	 */
	public static CallHistoryDal getInstance(Context context) {
		if (instance == null && context == null) {
			throw new IllegalArgumentException(
					"Argument context can't be null!!!");
		}
		if (instance == null) {
			instance = new CallHistoryDal(context);
		}
		return instance;
	}

	/**
	 * 根据ID删除
	 */
	public boolean delete(int id) {
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		return mDbHelper.delete(CallHistoryEntity.class, "_id=" + id);
	}

	/**
	 * 查询所有通话记录
	 */
	synchronized public List<CallHistoryEntity> getAll() {
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		return mDbHelper.query(CallHistoryEntity.class, null, null);
	}

	/**
	 * 根据号码查询通话记录
	 */
	public List<CallHistoryEntity> getByNumber(String phoneNumber) {
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		// The number is used as given, without prefix stripping; wildcard numbers match only their
		// exact quoted text.
		if (!phoneNumber.contains("*") && !phoneNumber.contains("#")) {
			return mDbHelper.query(CallHistoryEntity.class,
					matchWhere(phoneNumber), null);
		} else {
			return mDbHelper.query(CallHistoryEntity.class, String.format(
					SQL_MATCH_WHERE, phoneNumber.replace("'", "''")), null);
		}
	}

	/**
	 * 查询所有已读通话记录
	 */
	public List<CallHistoryEntity> getReadAll() {
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		return mDbHelper.query(
				CallHistoryEntity.class,
				String.format(SQL_READ, ReadStatus.Read.getValue(),
						ReadStatus.Read.getValue()), null);
	}

	/**
	 * 查询所有未读通话记录
	 */
	public List<CallHistoryEntity> getUnreadAll() {
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		return mDbHelper.query(
				CallHistoryEntity.class,
				String.format(SQL_READ, ReadStatus.UnRead.getValue(),
						ReadStatus.UnRead.getValue()), null);
	}

	/**
	 * 保存通话记录
	 */
	public boolean insert(CallHistoryEntity callHistoryEntity) {
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		return mDbHelper.insert(callHistoryEntity);
	}

	/**
	 * 更新通话记录
	 */
	public boolean update(CallHistoryEntity callHistoryEntity) {
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		return mDbHelper.update(callHistoryEntity);
	}

	/**
	 * 将 read_state 为 0 的通话记录更新为 1
	 */
	public boolean updateReadState() {
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		// Sets read_state to 1 on every row whose read_state is 0, passing the 0 as a bound
		// argument; the returned flag comes from the helper.
		ContentValues values = new ContentValues();
		values.put("read_state", 1);
		return mDbHelper.update("call_history", values, "read_state = ? ",
				new String[] { "0" });
	}

}
