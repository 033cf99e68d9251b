/*
 * Keeps a white list of phone numbers through DatabaseHelper, with the same lookup scheme as the
 * red list. Numbers are stripped by PhoneNumbers2.stripChinaPrefix before they are stored or
 * looked up, and entries with '*' or '#' act as wildcard patterns. Exact matches use
 * SQL_MATCH_WHERE and SQL_MATCH_WHERE2, filled by quoted and literal. Unlike the red list it keeps
 * no preferences cache, so every check reads the database. The class is a lazy singleton that
 * rejects a null context only on first creation.
 */
package com.torrovik.mobileguard.harass.dal;

import android.content.Context;
import android.database.DatabaseUtils;

import com.torrovik.mobileguard.dal.DatabaseHelper;
import com.torrovik.mobileguard.harass.entity.WhiteListEntity;

import java.util.ArrayList;
import java.util.List;

import unnamed.PhoneNumbers2;

/**
 * 
 * @description 白名单数据操纵类
 * 
 */
public class WhiteHistoryDal {

	private static WhiteHistoryDal instance;

	private Context mContext;

	/**
	 * 单例模式，获得WhiteHistoryDal的实例
	 * 
	 * @return
	 */
	public static WhiteHistoryDal getInstance(Context context) {

		if (instance == null && context == null) {
			throw new IllegalArgumentException("Argument context can't be null!!!");
		}

		// Later contexts are ignored once the instance exists.
		if (instance == null) {
			instance = new WhiteHistoryDal(context);

		}

		return instance;
	}

	public DatabaseHelper mDbHelper;// 操纵数据库的助手类
	private NetLinkEntryDal linkDal;

	private WhiteHistoryDal(Context context) {
		mContext = context;
		mDbHelper = DatabaseHelper.getInstance(context);
	}

	/**
	 * 根据电话号码删除白名单记录
	 * 
	 * @param number
	 * @return
	 */
	public boolean delebyNumber(String number) {
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		if (PhoneNumbers2.isValidPhoneNumber(number)) {
			return mDbHelper.delete(WhiteListEntity.class, "phone_number IS null");
		}
		// Deletes use the same prefix-stripped form that insert stores.
		number = PhoneNumbers2.stripChinaPrefix(number);
		if (number == null) {
			return false;
		}
		// Wildcard entries are deleted by exact string; others by the text-or-number clause, so
		// 10086 gives phone_number='10086'  or phone_number=10086.
		if (number.contains("*") || number.contains("#")) {
			return mDbHelper.delete(WhiteListEntity.class,
					String.format(SQL_MATCH_WHERE, new Object[] { quoted(number) }));
		} else {
			return mDbHelper.delete(WhiteListEntity.class, String.format(SQL_MATCH_WHERE + SQL_MATCH_WHERE2, new Object[] {
					quoted(number), literal(number) }));

		}

	}

	/**
	 * 通过Id删除一条白名单记录
	 * 
	 * @param id
	 * @return
	 */
	public boolean delete(int id) {
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		if (linkDal == null) {
			linkDal = NetLinkEntryDal.getInstance(mContext);
		}

		return mDbHelper.delete(WhiteListEntity.class, "_id=" + id);

	}

	public void deleteAll() {
		// Clears the whole whitelist table in one statement; there is no cache to clear alongside
		// it.
		mDbHelper.execSQL("delete from whitelist", null);
	}

	public boolean exits(String phoneNumber) {
		return exits(phoneNumber, false);
	}

	public boolean exits(String phoneNumber, boolean useWildcard) {
		// 启用通配符时,所有通配符规则进行匹配
		if (useWildcard) {
			// Patterns are checked first and the exact lookup runs after, so true means either a
			// matching pattern or a stored number.
			List<String> list = getWildcardNumbers();
			for (String item : list) {
				if (PhoneNumbers2.matchesPattern(item, phoneNumber)) {
					return true;
				}
			}
		}
		return getByNumber(phoneNumber) != null;
	}

	public List<WhiteListEntity> getAll() {
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		return mDbHelper.query(WhiteListEntity.class, null, null);

	}

	public WhiteListEntity getById(int id) {
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		List<WhiteListEntity> list = mDbHelper.query(WhiteListEntity.class, String.format("_id=%s", id), null);
		if (list.size() > 0) {
			return list.get(0);
		}
		return null;

	}

	public WhiteListEntity getByNumber(String phoneNumber) {
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		if (PhoneNumbers2.isValidPhoneNumber(phoneNumber)) {
			List<WhiteListEntity> list = mDbHelper.query(WhiteListEntity.class, "phone_number IS null", null);
			if (list.size() > 0) {
				return list.get(0);
			}
			return null;
		}
		// Lookups use the stripped form that insert stores; if stripping yields null, nothing can
		// match.
		phoneNumber = PhoneNumbers2.stripChinaPrefix(phoneNumber);
		if (phoneNumber == null) {
			return null;
		}
		// 带通配符的号码只按字符串匹配
		List<WhiteListEntity> list;
		// A number with '*' or '#' is compared only as quoted text; other numbers are compared
		// both as text and as a bare number.
		if (phoneNumber.contains("*") || phoneNumber.contains("#")) {
			list = mDbHelper.query(WhiteListEntity.class, String.format(SQL_MATCH_WHERE, new Object[] { quoted(phoneNumber) }),
					null);
		} else {
			list = mDbHelper.query(WhiteListEntity.class,
					String.format(SQL_MATCH_WHERE + SQL_MATCH_WHERE2, new Object[] { quoted(phoneNumber), literal(phoneNumber) }), null);
		}
		if (list.size() > 0) {
			return list.get(0);
		} else {
			return null;
		}

	}

	/**
	 * Every stored number in query order, wildcard patterns included.
	 */
	public List<String> getNumberMap() {
		List<String> list = new ArrayList<String>();
		List<WhiteListEntity> allList = this.getAll();
		for (WhiteListEntity entity : allList) {
			list.add(entity.getPhoneNumber());
		}

		return list;
	}

	public List<String> getWildcardNumbers() {
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		List<String> list = new ArrayList<String>();
		List<WhiteListEntity> allList = this.getAll();
		if (allList.size() > 0) {
			for (int i = 0; i < allList.size(); i++) {
				WhiteListEntity entity = allList.get(i);
				String number = entity.getPhoneNumber();

				// A pattern is an entry that fails isValidPhoneNumber and contains '*' or '#'.
				if (!PhoneNumbers2.isValidPhoneNumber(number)) {
					if (number.indexOf("*") >= 0 || number.indexOf("#") >= 0) {
						list.add(number);
					}
				}

			}
		}

		return list;

	}

	/**
	 * 插入一条白名单记录
	 * 
	 * @param record
	 */
	public boolean insert(WhiteListEntity record) {
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		if (!PhoneNumbers2.isValidPhoneNumber(record.getPhoneNumber())) {
			// The record passed in is changed in place to the stripped number, even when the
			// insert is refused below.
			String number = PhoneNumbers2.stripChinaPrefix(record.getPhoneNumber());
			record.setPhoneNumber(number);
			// A number already found after stripping is refused, so the same stripped number is
			// not added twice.
			if (getByNumber(record.getPhoneNumber()) != null) {
				return false;
			}
			return mDbHelper.insert(record);

		} else {
			return false;
		}

	}

	public boolean insertItem(WhiteListEntity entity) {
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}

		// Runs the same checks and steps as insert and returns the same result for the same
		// entity.
		if (!PhoneNumbers2.isValidPhoneNumber(entity.getPhoneNumber())) {
			String number = PhoneNumbers2.stripChinaPrefix(entity.getPhoneNumber());
			entity.setPhoneNumber(number);
			if (getByNumber(entity.getPhoneNumber()) != null) {
				return false;
			}
			return mDbHelper.insert(entity);

		} else {
			return false;
		}

	}

	/**
	 * 修改白名单的一条记录
	 * 
	 * @param entity
	 */
	public boolean update(WhiteListEntity entity) {
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}

		// The row to change is chosen by DatabaseHelper.update from the entity itself; updateNoNet
		// below chooses rows by phone number instead.
		return mDbHelper.update(entity);

	}

	public boolean updateNoNet(WhiteListEntity entity) {
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}

		// Changes the rows whose phone_number equals the number the entity holds now, escaped by
		// sqlEscapeString, so 10086 gives phone_number='10086'.
		return mDbHelper.update(entity, "phone_number=" + DatabaseUtils.sqlEscapeString(entity.getPhoneNumber()));

	}

	/**
	 * Templates for exact matching: the first puts its argument inside single quotes and takes
	 * quoted output, the second takes literal output unquoted.
	 */
	static final String SQL_MATCH_WHERE = "phone_number='%s' ";

	static final String SQL_MATCH_WHERE2 = " or phone_number=%s";

	/**
	 * Doubles single quotes so the value stays inside the quotes of SQL_MATCH_WHERE; a'b becomes
	 * a''b.
	 */
	private static String quoted(String value) {
		return value.replace("'", "''");
	}

	/**
	 * Digits are written bare; anything else is quoted and escaped by sqlEscapeString.
	 */
	private static String literal(String value) {
		return value.matches("[0-9]+") ? value : DatabaseUtils.sqlEscapeString(value);
	}
}
