/*
 * Lazily created singleton over the redlist table, with numbers mirrored into
 * RedNumSharedPreference on insert and delete. Lookups branch on PhoneNumbers2: numbers that
 * isValidPhoneNumber accepts are matched against rows whose phone_number is null. Other numbers
 * pass through stripChinaPrefix and are matched as literal text when they contain * or #, or else
 * through matchNumber. isRedNum can test stored wildcard entries with matchesPattern before
 * falling back to that exact lookup.
 */
package unnamed;

import android.content.Context;
import android.database.DatabaseUtils;

import com.torrovik.mobileguard.dal.NetHarassDatabaseHelper;
import com.torrovik.mobileguard.harass.dal.RedNumSharedPreference;
import com.torrovik.mobileguard.harass.entity.RedListEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RedListManager {
	private static RedListManager instance;
	private Context context;
	public NetHarassDatabaseHelper dbHelper;

	/**
	 * Unlike the other managers, a null context is not rejected here; the first call's context is
	 * kept.
	 */
	public static RedListManager getInstance(Context context) {
		if (instance == null) {
			instance = new RedListManager(context);
		}
		return instance;
	}
	
	private RedListManager(Context context) {
		super();
		this.context = context;
		dbHelper = NetHarassDatabaseHelper.getInstance(context);
	}
	
	/**
	 * Returns the first matching row, or null when none matches.
	 */
	public final RedListEntity findRedNum(String phoneNumber) {
		List<RedListEntity> allNums = null;
		if (PhoneNumbers2.isValidPhoneNumber(phoneNumber)) {
			allNums = dbHelper.query(RedListEntity.class, "phone_number IS null", null);
			if (allNums != null && allNums.size() != 0) {
				return allNums.get(0);
			}
		} else {
			// stripChinaPrefix may return null, in which case no query runs and null is returned.
			String number = PhoneNumbers2.stripChinaPrefix(phoneNumber);
			if (number != null) {
				// Numbers containing * or # are wildcard entries and are matched only as quoted
				// literal text.
				if (number.contains("*") || number.contains("#")) {
					allNums = dbHelper.query(RedListEntity.class, "phone_number=" + DatabaseUtils.sqlEscapeString(number) + " ", null);
				} else {
					allNums = dbHelper.query(RedListEntity.class, matchNumber("phone_number", number), null);
				}
				if (allNums.size() > 0) {
					return allNums.get(0);
				}
			}
		}
		return null;
	}
	
	/**
	 * Clears both the table and the shared-preference mirror.
	 */
	public final void clearAll() {
		dbHelper.execSQL("delete from redlist", null);
		RedNumSharedPreference.getInstance(context).delAll();
	}
	
	/**
	 * Returns false without writing when isValidPhoneNumber accepts the raw number or when the
	 * stripped number is null. Otherwise any existing row is deleted first, so the isRedNum check
	 * that follows normally fails and the entity is inserted. Only a successful insert adds the
	 * number to shared preferences.
	 */
	public final boolean saveRedNum(RedListEntity entity) {
		if (dbHelper == null) {
			dbHelper = NetHarassDatabaseHelper.getInstance(context);
		}
		boolean result = false;
		if (!PhoneNumbers2.isValidPhoneNumber(entity.getPhoneNumber())) {
			entity.setPhoneNumber(PhoneNumbers2.stripChinaPrefix(entity.getPhoneNumber()));
			if (entity.getPhoneNumber() != null) {
				if (findRedNum(entity.getPhoneNumber()) != null ) {
					deleteRedNum(entity.getPhoneNumber());
				}
				if (isRedNum(entity.getPhoneNumber(), false)) {
					result = dbHelper.update(entity);
				} else {
					result = dbHelper.insert(entity);
					if (result) {
						RedNumSharedPreference.getInstance(context).addRedNumToShared(entity.getPhoneNumber());
					}
				}
			}
		}
		return result;
	}
	
	/**
	 * 查询一个号码是否在红名单中
	 * @param inNumber 要查询的电话号码
	 * @param isOrNot false简单判断是否存在，不考虑通配符，true判断是否存在，且考虑到通配符
	 * @return 是否存在
	 */
	public final boolean isRedNum(String inNumber, boolean isOrNot) {
		// With isOrNot true, each stored entry that isValidPhoneNumber rejects and that holds * or
		// # is tried as a pattern against inNumber, and the first match returns true. With false,
		// or with no match, findRedNum decides.
		boolean result = false;
		if (isOrNot) {
			if (dbHelper == null) {
				dbHelper = NetHarassDatabaseHelper.getInstance(context);
			}
			List<String> allNumbers = new ArrayList<String>();
			List<RedListEntity> allNums = getAll();
			if (allNums.size() > 0) {
				for (int i = 0; i < allNums.size(); i++) {
					String str = allNums.get(i).getPhoneNumber();
					if (!PhoneNumbers2.isValidPhoneNumber(str) && (str.indexOf("*") >= 0 || str.indexOf("#") >= 0)) {
						allNumbers.add(str);
					}
				}
			}
			for (Iterator iterator = allNumbers.iterator(); iterator.hasNext();) {
				String phoneNumber = (String) iterator.next();
				if (PhoneNumbers2.matchesPattern(phoneNumber, inNumber)) {
					result = true;
					return result;
				}
			}
		}
		// 没有匹配的通配符号码时按号码本身查找
		RedListEntity entity = findRedNum(inNumber);
		if (entity != null) {
			result = true;
		}
		return result;
	}
	
	public final List<RedListEntity> getAll() {
		if (dbHelper == null) {
			dbHelper = NetHarassDatabaseHelper.getInstance(context);
		}
		return dbHelper.query(RedListEntity.class, null, null);
	}
	
	public final boolean deleteRedNum(String phoneNumber) {
		boolean result = false;
		if (dbHelper == null) {
			dbHelper = NetHarassDatabaseHelper.getInstance(context);
		}
		if (PhoneNumbers2.isValidPhoneNumber(phoneNumber)) {
			result = dbHelper.delete(RedListEntity.class, "phone_number IS null");
		}
		// The return value comes from this delete; on success the number is also removed from
		// shared preferences.
		if (phoneNumber.contains("*") || phoneNumber.contains("#")) {
			result =  dbHelper.delete(RedListEntity.class, "phone_number=" + DatabaseUtils.sqlEscapeString(phoneNumber) + " ");
		} else {
			result = dbHelper.delete(RedListEntity.class, matchNumber("phone_number", phoneNumber));
		}
		if (result) {
			RedNumSharedPreference.getInstance(context).delRedNumFromShared(phoneNumber);
		}
		return result;
	}

	public final List<String> getAllPhoneNums(){
		List<String> result = new ArrayList<String>();
		List<RedListEntity> contacts = getAll();
		for (Iterator<RedListEntity> iterator = contacts.iterator(); iterator.hasNext();) {
			RedListEntity redListEntity = iterator.next();
			result.add(redListEntity.getPhoneNumber());
		}
		return result;
	}

	/**
	 * Example: "+86138" gives phone_number='+86138' or phone_number=+86138, while "12a" gives only
	 * the quoted clause.
	 */
	private static String matchNumber(String column, String number) {
		String value = String.valueOf(number);
		String clause = column + "=" + DatabaseUtils.sqlEscapeString(value);
		if (value.matches("\\+?\\d+")) {
			clause += " or " + column + "=" + value;
		}
		return clause;
	}
}
