/*
 * Reads and writes SmsHistoryEntity rows through a shared DatabaseHelper, finding them by id,
 * phone number, date_time, read state or sync flag. Number matching uses the same two-part WHERE
 * templates as the list classes, but without prefix stripping. Read-state queries use SQL_READ, so
 * a state value matches whether it is stored bare or as quoted text. The class is a lazy
 * singleton, and most methods fetch the helper again when the field is null.
 */
package com.torrovik.mobileguard.harass.dal;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;

import com.torrovik.mobileguard.dal.DatabaseHelper;
import com.torrovik.mobileguard.harass.ReadStatus;
import com.torrovik.mobileguard.harass.entity.SmsHistoryEntity;

import java.util.List;

/**
 * 
 * @description 短信历史数据类
 * 
 */
public class SmsHistoryDal {

	static final String SQL_MATCH_WHERE = "phone_number='%s' ";

	static final String SQL_MATCH_WHERE2 = " or phone_number=%s";

	/**
	 * The same value fills both placeholders: a value v gives read_state=v or read_state='v'.
	 */
	static final String SQL_READ = "read_state=%s or read_state='%s'";

	private static SmsHistoryDal instance;

	private Context mContext;

	/**
	 * 单例模式，获得SmsHistoryDal的实例
	 * 
	 * @return
	 */
	public static SmsHistoryDal getInstance(Context context) {

		// A null context is rejected only while no instance exists; once one exists, any argument,
		// null included, returns it.
		if (instance == null && context == null) {
			throw new IllegalArgumentException("Argument context can't be null!!!");
		}

		if (instance == null) {
			instance = new SmsHistoryDal(context);

		}

		return instance;
	}

	DatabaseHelper mDbHelper;// 操纵数据库的助手类

	private SmsHistoryDal(Context context) {
		mContext = context;
		mDbHelper = DatabaseHelper.getInstance(context);
	}

	/**
	 * The number is matched exactly as passed, with no prefix stripping, and every row whose
	 * phone_number matches is deleted.
	 */
	public boolean deletByNumber(String phoneNumber) {
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		// 带通配符的号码只按字符串匹配
		if (phoneNumber.contains("*") || phoneNumber.contains("#")) {
			return mDbHelper.delete(SmsHistoryEntity.class,
					String.format(SQL_MATCH_WHERE, new Object[] { quoted(phoneNumber) }));
		} else {
			return mDbHelper.delete(SmsHistoryEntity.class,
					String.format(SQL_MATCH_WHERE + SQL_MATCH_WHERE2, new Object[] { quoted(phoneNumber), literal(phoneNumber) }));
		}

	}

	/**
	 * 通过Id删除一条短信
	 * 
	 * @param id
	 * @return
	 */
	public boolean delete(int id) {
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		mDbHelper.execSQL("DELETE FROM sms_history WHERE _id = ?", new String[] { id + "" });
		return mDbHelper.delete(SmsHistoryEntity.class, "_id=" + id);
	}

	/**
	 * 删除一条短信
	 * 
	 * @param entity
	 * @return
	 */
	public boolean delete(SmsHistoryEntity entity) {
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		// Deletes every row that shares this date_time, not only the row this entity was read
		// from.
		return mDbHelper.delete(SmsHistoryEntity.class, "date_time=" + entity.getDateTime());
	}

	/**
	 * 得到所有的短信记录
	 * 
	 * @return
	 */
	public List<SmsHistoryEntity> getAll() {
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		return mDbHelper.query(SmsHistoryEntity.class, null, null);
	}

	/**
	 * 得到所有未同步的短信
	 * 
	 * @return
	 */
	public List<SmsHistoryEntity> getAllNoSync() {
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		// Rows whose is_sync is '0', highest _id first.
		return mDbHelper.query(SmsHistoryEntity.class, " is_sync = '0' ", "_id DESC ");
	}

	/**
	 * 根据电话号码得到短信
	 * 
	 * @param phoneNumber
	 * @return
	 */
	public List<SmsHistoryEntity> getByNumber(String phoneNumber) {
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		// 带通配符的号码只按字符串匹配
		if (phoneNumber.contains("*") || phoneNumber.contains("#")) {
			return mDbHelper.query(SmsHistoryEntity.class,
					String.format(SQL_MATCH_WHERE, new Object[] { quoted(phoneNumber) }), null);
		} else {
			return mDbHelper.query(SmsHistoryEntity.class,
					String.format(SQL_MATCH_WHERE + SQL_MATCH_WHERE2, new Object[] { quoted(phoneNumber), literal(phoneNumber) }), null);
		}
	}

	/**
	 * 根据dateTime获得短信的Id
	 * 
	 * @param dateTime
	 * @return
	 */
	public int getHarassSmsId(long dateTime) {
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		// Gives the lowest _id among rows with this date_time; if no row has it, get(0) on the
		// empty list throws IndexOutOfBoundsException.
		List<SmsHistoryEntity> list = mDbHelper.query(SmsHistoryEntity.class, "date_time = " + dateTime, " _id ASC");
		SmsHistoryEntity entity = list.get(0);

		return entity.getId();
	}

	/**
	 * 得到已读的短信
	 * 
	 * @return
	 */
	public List<SmsHistoryEntity> getReadAll() {
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		return mDbHelper.query(SmsHistoryEntity.class, String.format(SQL_READ, ReadStatus.Read.getValue(),
				ReadStatus.Read.getValue()), null);
	}

	/**
	 * 得到未读的短信
	 * 
	 * @return
	 */
	public List<SmsHistoryEntity> getUnreadAll() {
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		return mDbHelper.query(SmsHistoryEntity.class, String.format(SQL_READ, ReadStatus.UnRead.getValue(),
				ReadStatus.UnRead.getValue()), null);
	}

	/**
	 * 获得数据库助手，用以操纵数据库
	 * 
	 * @return
	 */
	public DatabaseHelper getmDbHelper() {
		// Returns the field as it is, without the null check the other methods make.
		return this.mDbHelper;
	}

	/**
	 * 插入一条短信记录
	 * 
	 * @param entity
	 */
	public boolean insert(SmsHistoryEntity entity) {
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		return mDbHelper.insert(entity);
	}

	/**
	 * 修改短信短信
	 * 
	 * @param entity
	 */
	public boolean update(SmsHistoryEntity entity) {
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		return mDbHelper.update(entity);

	}

	/**
	 * 更新短信已读状态
	 * 
	 * @return
	 */
	public boolean updateReadState() {
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		ContentValues values = new ContentValues();
		// Every row whose read_state is 0 gets read_state 1; the result is whatever
		// DatabaseHelper.update reports.
		values.put("read_state", 1);

		return mDbHelper.update("sms_history", values, "read_state = ? ", new String[] { 0 + "" });
	}

	/**
	 * Doubles single quotes so the value stays inside the quotes of SQL_MATCH_WHERE.
	 */
	private static String quoted(String value) {
		return value.replace("'", "''");
	}

	/**
	 * Digits are written bare; anything else is quoted and escaped by sqlEscapeString, so +8610086
	 * becomes '+8610086'.
	 */
	private static String literal(String value) {
		return value.matches("[0-9]+") ? value : DatabaseUtils.sqlEscapeString(value);
	}

}
