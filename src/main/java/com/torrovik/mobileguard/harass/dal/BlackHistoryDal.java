/*
 * Stores and looks up blacklist rows through the shared DatabaseHelper. Numbers pass through
 * PhoneNumbers2.stripChinaPrefix before both writes and exact lookups, so the two use the same
 * stored form. Exact lookups go through getByPhoneNumber, which builds its WHERE clause with
 * matchWhere. Entries containing * or # are gathered by getWildcardNumbers and tested with
 * PhoneNumbers2.matchesPattern in exits, callexits and smsexits. startTranscation and
 * endTransaction are meant to be called as a pair around a batch of work.
 */
package com.torrovik.mobileguard.harass.dal;

import android.content.Context;

import com.torrovik.mobileguard.dal.DatabaseHelper;
import com.torrovik.mobileguard.harass.BlockEntries;
import com.torrovik.mobileguard.harass.entity.BlackListEntity;

import java.util.ArrayList;
import java.util.List;

import unnamed.DbHandle;
import unnamed.PhoneNumbers2;

public class BlackHistoryDal {
	/**
	 * Created lazily by getInstance; the context from the first call is the one kept.
	 */
	private static BlackHistoryDal instance;

	public DatabaseHelper mDbHelper;
	private Context mContext;
	final static String SQL_MATCH_WHERE = "phone_number='%s' ";
	final static String SQL_MATCH_WHERE2 = " or phone_number=%s ";

	private BlackHistoryDal(Context context) {
		this.mContext = context;
		mDbHelper = DatabaseHelper.getInstance(mContext);
	}

	/**
	 * Builds the exact-match clause, doubling single quotes for the quoted literal. For
	 * "13800138000" it yields phone_number='13800138000' or phone_number=13800138000, so text and
	 * numeric column values both match. For "010-1234" only the quoted clause is produced.
	 */
	private static String matchWhere(String phoneNumber) {
		String quoted = phoneNumber.replace("'", "''");
		// The raw number is spliced unquoted only after this check confirms it is an optional plus
		// followed by digits.
		if (phoneNumber.matches("\\+?\\d+")) {
			return String.format(SQL_MATCH_WHERE + SQL_MATCH_WHERE2, quoted,
					phoneNumber);
		}
		return String.format(SQL_MATCH_WHERE, quoted);
	}

	/**
	 * Throws only when no instance exists yet and context is null; after creation, any context,
	 * null included, returns the existing instance.
	 */
	public static BlackHistoryDal getInstance(Context context) {
		if (instance == null && context == null) {
			throw new IllegalArgumentException(
					"Argument context can't be null!!!");
		}
		if (instance == null) {
			instance = new BlackHistoryDal(context);
		}
		return instance;
	}

	/**
	 * 通配符号码中是否有非仅拦截短信的黑名单
	 */
	public boolean callexits(String phone_number, boolean isFilterPrifx) {
		// Returns false without a query when isFilterPrifx is false. Otherwise each wildcard entry
		// matching the number is looked up by its own stored text. The first whose blocked type is
		// not Sms gives true, so SMS-only wildcards are skipped.
		boolean isExist = false;
		if (isFilterPrifx) {
			List<String> itr = getWildcardNumbers();
			for (String nbr : itr) {
				if (PhoneNumbers2.matchesPattern(nbr, phone_number)) {
					// The lookup key becomes the matched wildcard text, so getByPhoneNumber
					// fetches the wildcard row itself to read its blocked type.
					phone_number = PhoneNumbers2.stripChinaPrefix(nbr);

					BlackListEntity sms = getByPhoneNumber(phone_number);
					if (sms != null
							&& sms.getBlockedType().getValue() != BlockEntries.Sms
									.getValue()) {
						isExist = true;
						break;
					}

				}
			}
		}
		return isExist;
	}

	/**
	 * 根据ID删除
	 */
	public boolean delete(int id) {
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		return mDbHelper.delete(BlackListEntity.class, "_id=" + id);
	}

	/**
	 * 删除表中所有数据
	 */
	public void deleteAll() {
		mDbHelper.execSQL("delete from blacklist", null);
	}

	/**
	 * 根据号码删除
	 */
	public boolean deleteByNumber(String phoneNumber) {
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		if (PhoneNumbers2.isValidPhoneNumber(phoneNumber)) {
			return mDbHelper.delete(BlackListEntity.class,
					"phone_number IS null");
		} else {
			// Deletes use the same prefix-stripped form that insert stores.
			phoneNumber = PhoneNumbers2.stripChinaPrefix(phoneNumber);
			// A null result from stripping deletes nothing and returns false.
			if (phoneNumber == null) {
				return false;
			}
			// Plain numbers use matchWhere; numbers with wildcards match only their exact quoted
			// text, e.g. "138*" deletes the row storing "138*".
			if (!phoneNumber.contains("*") && !phoneNumber.contains("#")) {
				return mDbHelper.delete(BlackListEntity.class,
						matchWhere(phoneNumber));
			} else {
				return mDbHelper.delete(BlackListEntity.class, String.format(
						SQL_MATCH_WHERE, phoneNumber.replace("'", "''")));
			}
		}

	}

	/**
	 * 结束事务
	 */
	public void endTransaction() {
		if (this.mDbHelper != null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		DbHandle dbhandle = mDbHelper.getmDatabase();
		// With no database on the handle there is no transaction, so the call does nothing.
		if (dbhandle.database != null) {
			// Marking success first makes endTransaction commit, rather than roll back, the work
			// done since startTranscation.
			dbhandle.database.setTransactionSuccessful();
			dbhandle.database.endTransaction();
		}
	}

	/**
	 * 单个查询，是否在黑名单中
	 */
	public boolean exits(String phoneNumber) {
		return exits(phoneNumber, false);
	}

	/**
	 * 是否在黑名单中，isFilterPrifx 为 true 时先匹配通配符号码
	 */
	public boolean exits(String phoneNumber, boolean isFilterPrifx) {
		// Any wildcard pattern that matches returns true at once, whatever that entry's blocked
		// type. With no match, or with filtering off, the answer is an exact lookup.
		if (isFilterPrifx) {
			List<String> itr = getWildcardNumbers();

			// Pattern matching
			for (String nbr : itr) {
				if (PhoneNumbers2.matchesPattern(nbr, phoneNumber))
					return true;
			}

			return getByPhoneNumber(phoneNumber) != null;
		} else {
			return getByPhoneNumber(phoneNumber) != null;
		}

	}

	/**
	 * 查询所有的黑名单列表
	 */
	public List<BlackListEntity> getAll() {
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		return mDbHelper.query(BlackListEntity.class, null, null);
	}

	/**
	 * 根据ID查询
	 */
	public BlackListEntity getById(int id) {
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		List<BlackListEntity> list = mDbHelper.query(BlackListEntity.class,
				String.format("_id=%s", id), null);
		return list.size() > 0 ? list.get(0) : null;
	}

	/**
	 * 黑名单查询,精度
	 */
	public BlackListEntity getByPhoneNumber(String phoneNumber) {
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		if (PhoneNumbers2.isValidPhoneNumber(phoneNumber)) {
			List<BlackListEntity> list = mDbHelper.query(BlackListEntity.class,
					"phone_number IS null", null);
			if (list.size() > 0) {
				return list.get(0);
			}
		} else {
			// Stripping here mirrors insert, so a number stored in stripped form is found whether
			// the caller passes it with or without the prefix.
			phoneNumber = PhoneNumbers2.stripChinaPrefix(phoneNumber);
			if (phoneNumber != null) {
				List<BlackListEntity> list = null;
				if (!phoneNumber.contains("*") && !phoneNumber.contains("#")) {
					list = mDbHelper.query(BlackListEntity.class,
							matchWhere(phoneNumber), null);
				} else {
					list = mDbHelper.query(BlackListEntity.class, String.format(
							SQL_MATCH_WHERE, phoneNumber.replace("'", "''")),
							null);
				}
				// Only the first matching row is returned; the result is null when none matches or
				// the stripped number is null.
				if (list.size() > 0) {
					return list.get(0);
				}
			}
		}
		return null;
	}

	/**
	 * 获取黑名单列表
	 */
	public List<String> getNumberMap() {
		List<String> list = new ArrayList<String>();
		for (BlackListEntity item : getAll()) {
			list.add(item.getPhoneNumber());
		}
		return list;
	}

	/**
	 * 包含*和#的设置
	 */
	public List<String> getWildcardNumbers() {
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		List<String> list = new ArrayList<String>();
		List<BlackListEntity> list1 = getAll();
		if (list1.size() > 0) {
			for (int i = 0; i < list1.size(); i++) {
				String phone = list1.get(i).getPhoneNumber();
				// Keeps only entries that fail isValidPhoneNumber and contain * or #; e.g. a row
				// storing "400*" is returned, while one without either symbol is not.
				if (!PhoneNumbers2.isValidPhoneNumber(phone)) {
					if (phone.indexOf("*") >= 0 || phone.indexOf("#") >= 0) {
						list.add(phone);
					}
				}
			}
		}
		return list;
	}

	public DatabaseHelper getmDbHelper() {
		return mDbHelper;
	}

	/**
	 * 插入数据库
	 * 
	 * @return true 表示成功 false表示失败
	 */
	public boolean insert(BlackListEntity model) {
		// Returns false without writing when the number passes isValidPhoneNumber or a matching
		// row already exists. Otherwise it returns the helper's insert result.
		boolean istrue = false;
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		if (!PhoneNumbers2.isValidPhoneNumber(model.getPhoneNumber())) {
			// 先把+86开头去掉，再插入
			String phoneNumber = PhoneNumbers2.stripChinaPrefix(model
					.getPhoneNumber());
			// The caller's entity is changed in place and carries the stripped number afterwards.
			model.setPhoneNumber(phoneNumber);
			if (getByPhoneNumber(model.getPhoneNumber()) == null) {
				istrue = mDbHelper.insert(model);
			}
		}
		return istrue;
	}

	/**
	 * 插入黑名单数据
	 */
	public boolean insertItem(BlackListEntity model) {
		// Same steps and result as insert: strip, set the number on the model, and write only when
		// no row already matches.
		boolean istrue = false;
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		if (!PhoneNumbers2.isValidPhoneNumber(model.getPhoneNumber())) {
			// 先把+86开头去掉，再插入
			String phoneNumber = PhoneNumbers2.stripChinaPrefix(model
					.getPhoneNumber());
			model.setPhoneNumber(phoneNumber);
			if (getByPhoneNumber(model.getPhoneNumber()) == null) {
				istrue = mDbHelper.insert(model);
			}
		}
		return istrue;
	}

	/**
	 * 通配符号码中是否有非仅拦截电话的黑名单
	 */
	public boolean smsexits(String phone_number, boolean isFilterPrifx) {
		// Mirror of callexits, except that the first matching wildcard entry whose blocked type is
		// anything but Calls gives true.
		boolean isExist = false;
		if (isFilterPrifx) {
			List<String> itr = getWildcardNumbers();
			for (String nbr : itr) {
				if (PhoneNumbers2.matchesPattern(nbr, phone_number)) {
					phone_number = PhoneNumbers2.stripChinaPrefix(nbr);

					BlackListEntity sms = getByPhoneNumber(phone_number);
					if (sms != null
							&& sms.getBlockedType().getValue() != BlockEntries.Calls
									.getValue()) {
						isExist = true;
						break;
					}
				}
			}
		}
		return isExist;
	}

	/**
	 * 开始事务
	 */
	public void startTranscation() {
		if (this.mDbHelper != null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		DbHandle dbhandle = mDbHelper.getmDatabase();
		if (dbhandle.database != null) {
			// Each begin needs a matching endTransaction; until then the transaction stays open on
			// this database.
			dbhandle.database.beginTransaction();
		}
	}

	/**
	 * 根据实体更新
	 */
	public boolean update(BlackListEntity model) {
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		// Unlike insert, the number is neither stripped nor checked for duplicates.
		return mDbHelper.update(model);
	}
}
