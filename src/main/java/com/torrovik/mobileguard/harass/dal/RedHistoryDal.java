/*
 * Keeps a red list of phone numbers in a table through DatabaseHelper, and mirrors each stored
 * number as a key in RedNumSharedPreference. Insert, single delete and deleteAll change both
 * stores together. Numbers are passed through PhoneNumbers2.stripChinaPrefix before they are
 * stored or looked up. Entries holding '*' or '#' act as wildcard patterns that exits can test
 * with PhoneNumbers2.matchesPattern. Exact lookups build their WHERE clause from SQL_MATCH_WHERE
 * and SQL_MATCH_WHERE2, filled by quoted and literal. The class is a lazy singleton, and most
 * methods fetch the DatabaseHelper again if the field is null.
 */
package com.torrovik.mobileguard.harass.dal;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;

import com.torrovik.mobileguard.dal.DatabaseHelper;
import com.torrovik.mobileguard.harass.entity.RedListEntity;

import java.util.ArrayList;
import java.util.List;

import unnamed.PhoneNumbers2;

public class RedHistoryDal {
	private static RedHistoryDal instance;
	private Context mContext;

	private SharedPreferences sp;
	private SharedPreferences.Editor editor;

	private RedHistoryDal(Context context) {
		mContext = context;
		mDbHelper = DatabaseHelper.getInstance(context);
	}

	/**
	 * 单例模式，获得RedHistoryDal的实例
	 * 
	 * @return
	 */
	public static RedHistoryDal getInstance(Context context) {
		// The first caller's context is kept in the static instance and later contexts are
		// ignored; a null context is not rejected here.
		if (instance == null) {
			instance = new RedHistoryDal(context);
		}
		return instance;
	}

	public DatabaseHelper mDbHelper;// 操纵数据库的助手类

	/**
	 * 根据Id删除一个红名单号码
	 * 
	 * @param id
	 * @return 是否成功
	 */
	public boolean delete(int id) {
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		// Rows are read before the delete so their phone numbers are still there to remove from
		// the cache; a query after the delete would find nothing.
		List<RedListEntity> list = mDbHelper.query(RedListEntity.class, "_id="
				+ id, null);
		boolean isOk = mDbHelper.delete(RedListEntity.class, "_id=" + id);

		// Cache keys are removed whether or not the database delete reported success.
		RedNumSharedPreference sp = RedNumSharedPreference.getInstance(mContext);
		if (list.size() > 0) {
			for (RedListEntity entity : list) {
				sp.delRedNumFromShared(entity.getPhoneNumber());
			}
		}
		return isOk;
	}

	public void deleteAll() {
		mDbHelper.execSQL("delete from redlist", null);
		// The table and the whole preferences cache are cleared together, so neither keeps numbers
		// the other has lost.
		RedNumSharedPreference sp = RedNumSharedPreference.getInstance(mContext);
		sp.delAll();
	}

	/**
	 * 是否存在这个电话号码，关闭了通配符匹配
	 * 
	 * @param phoneNumber
	 * @return
	 */
	public boolean exits(String phoneNumber) {
		return exits(phoneNumber, false);
	}

	/**
	 * 是否存在这个电话号码 可以启用通配符匹配
	 * 
	 * @param phoneNumber
	 *            号码
	 * @param useWildcard
	 *            是否启用通配符
	 * @return
	 */
	public boolean exits(String phoneNumber, boolean useWildcard) {
		// 启用通配符时,所有通配符规则进行匹配
		if (useWildcard) {
			// Pattern rules are tried first; if none matches, the exact lookup below still runs,
			// so a plainly stored number is found either way.
			List<String> list = getWildcardNumbers();
			for (String item : list) {
				if (PhoneNumbers2.matchesPattern(item, phoneNumber)) {
					return true;
				}
			}
		}
		return getByPhoneNumber(phoneNumber) != null;
	}

	/**
	 * 得到所有的记录
	 * 
	 * @return
	 */
	public List<RedListEntity> getAll() {
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		return mDbHelper.query(RedListEntity.class, null, null);
	}

	/**
	 * 通过Id得到红名单号码
	 * 
	 * @param id
	 * @return
	 */
	public RedListEntity getById(int id) {
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		List<RedListEntity> list = mDbHelper.query(RedListEntity.class,
				String.format("_id=%s", id), null);
		if (list.size() > 0) {
			return list.get(0);
		} else {
			return null;
		}
	}

	/**
	 * 根据电话号码得到红名单
	 * 
	 * @param phoneNumber
	 * @return
	 */
	public RedListEntity getByPhoneNumber(String phoneNumber) {
		if (PhoneNumbers2.isValidPhoneNumber(phoneNumber)) {
			List<RedListEntity> list = mDbHelper.query(RedListEntity.class,
					"phone_number IS null", null);
			if (list == null || list.size() == 0) {
				return null;
			}
			return list.get(0);
		}
		// Lookups use the same stripped form that insert stores; if stripping yields null, nothing
		// can match.
		phoneNumber = PhoneNumbers2.stripChinaPrefix(phoneNumber);
		if (phoneNumber == null) {
			return null;
		}
		// 带通配符的号码只按字符串匹配
		List<RedListEntity> list;
		// A number with '*' or '#' is compared only as a quoted string, because it cannot be
		// written as a bare SQL number.
		if (phoneNumber.contains("*") || phoneNumber.contains("#")) {
			list = mDbHelper.query(
					RedListEntity.class,
					String.format(SQL_MATCH_WHERE, new Object[] { quoted(phoneNumber) }),
					null);
		} else {
			// For 13800138000 the clause becomes phone_number='13800138000'  or
			// phone_number=13800138000, so the value is compared both as quoted text and as a bare
			// number.
			list = mDbHelper
					.query(RedListEntity.class,
							String.format(SQL_MATCH_WHERE
									+ SQL_MATCH_WHERE2, new Object[] {
									quoted(phoneNumber), literal(phoneNumber) }), null);
		}

		if (list.size() > 0) {
			return list.get(0);
		} else {
			return null;
		}
	}

	/**
	 * Returns every stored number in query order, wildcard patterns included;
	 * RedNumSharedPreference.setLocalRed uses it to refill the cache.
	 */
	public List<String> getNumberMap() {
		List<String> list = new ArrayList<String>();
		List<RedListEntity> allList = this.getAll();
		for (RedListEntity entity : allList) {
			list.add(entity.getPhoneNumber());
		}
		return list;
	}

	/**
	 * 得到所有带有通配符的名单
	 * 
	 * @return
	 */
	public List<String> getWildcardNumbers() {
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		List<String> list = new ArrayList<String>();
		List<RedListEntity> allList = this.getAll();
		if (allList.size() > 0) {
			for (int i = 0; i < allList.size(); i++) {
				String number = allList.get(i).getPhoneNumber();
				// Only entries that fail isValidPhoneNumber and contain '*' or '#' count as
				// patterns.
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
	 * 插入的时候会做一次号码的处理
	 * 
	 * @param record
	 */
	public boolean insert(RedListEntity record) {
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		if (!PhoneNumbers2.isValidPhoneNumber(record.getPhoneNumber())) {
			// The record passed in is changed in place: its number becomes the stripped form even
			// when the insert is refused below.
			String number = PhoneNumbers2.stripChinaPrefix(record
					.getPhoneNumber());
			record.setPhoneNumber(number);
			// The insert is refused when stripping yields null, or when getByPhoneNumber already
			// finds the number, so one stripped number is not stored twice.
			if (record.getPhoneNumber() == null
					|| getByPhoneNumber(record.getPhoneNumber()) != null) {
				return false;
			}
			if (mDbHelper.insert(record)) {
				// 将新增的号码放入SharedPreferences缓存中
				RedNumSharedPreference sp = RedNumSharedPreference
						.getInstance(mContext);
				// The cache key is the same stripped string that was written to the row, so table
				// and cache hold identical keys.
				sp.addRedNumToShared(record.getPhoneNumber());
				return true;
			} else {
				return false;
			}
		}
		return false;
	}

	/**
	 * 插入记录
	 * 
	 * @param entity
	 */
	public boolean insertItem(RedListEntity entity) {
		return insert(entity);
	}

	/**
	 * 修改红名单号码
	 * 
	 * @param entity
	 */
	public boolean update(RedListEntity entity) {
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		// Only the database row is changed here; the cache keys are left as they were.
		return mDbHelper.update(entity);
	}

	/**
	 * Templates for exact matching: the first puts its argument inside single quotes and takes
	 * quoted output, the second takes literal output unquoted.
	 */
	static final String SQL_MATCH_WHERE = "phone_number='%s' ";
	static final String SQL_MATCH_WHERE2 = " or phone_number=%s";

	/**
	 * Doubles each single quote so the value stays inside the quotes of SQL_MATCH_WHERE; a'b
	 * becomes a''b.
	 */
	private static String quoted(String value) {
		return value.replace("'", "''");
	}

	/**
	 * All-digit values are written bare; anything else goes through DatabaseUtils.sqlEscapeString,
	 * which wraps it in single quotes and doubles any quote inside.
	 */
	private static String literal(String value) {
		return value.matches("[0-9]+") ? value : DatabaseUtils.sqlEscapeString(value);
	}

}
