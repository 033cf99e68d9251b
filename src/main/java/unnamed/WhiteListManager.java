/*
 * Lazily created singleton over the whitelist table through NetHarassDatabaseHelper, using the
 * same lookup rules as the red list. Numbers that isValidPhoneNumber accepts map to rows with a
 * null phone_number. Other numbers are stripped of a China prefix, then matched literally when
 * they contain * or #, or else through matchNumber. saveAll writes a list in one transaction,
 * updating numbers that isWhiteNum already finds and inserting the rest; saveWhiteNum replaces a
 * single entry. Nothing is mirrored to shared preferences.
 */
package unnamed;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.torrovik.mobileguard.dal.NetHarassDatabaseHelper;
import com.torrovik.mobileguard.harass.entity.WhiteListEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class WhiteListManager {
	private static WhiteListManager instance;
	public Context context = null;
	 public NetHarassDatabaseHelper dbHelper;
	 
	private WhiteListManager(Context context) {
		super();
		this.context = context;
		dbHelper = NetHarassDatabaseHelper.getInstance(context);
	}

	/**
	 * The first call with a non-null context fixes the instance; later context arguments are
	 * ignored.
	 */
	public static WhiteListManager getInstance(Context context) {
		if (instance == null) {
			if (context == null) {
				throw new IllegalArgumentException("Argument context can't be null!!!");
			}
			instance = new WhiteListManager(context);
		}
		return instance;
	}

	/**
	 * Uses dbHelper directly, relying on the constructor having set it.
	 */
	public final void clearAll(){
		dbHelper.execSQL("delete from whitelist", null);
	}
	
	/**
	 * Numbers are stored as given, without the isValidPhoneNumber test or the stripChinaPrefix
	 * call that saveWhiteNum applies.
	 */
	public final void saveAll(List<String> whiteNums){
		if (dbHelper == null) {
			dbHelper = NetHarassDatabaseHelper.getInstance(context);
		}
		SQLiteDatabase db = dbHelper.getmDatabase().openDatabase((DbCallback)null);
		db.beginTransaction();
    for (Iterator<String> iterator = whiteNums.iterator(); iterator.hasNext();) {
			String number = iterator.next();
			WhiteListEntity whiteNumEntity = new WhiteListEntity();
			whiteNumEntity.setPhoneNumber(number);
			// With false, isWhiteNum does only the exact lookup, so a stored wildcard entry does
			// not count as covering this number.
			if (isWhiteNum(number, false)) {
				dbHelper.update(whiteNumEntity);
			} else {
				dbHelper.insert(whiteNumEntity);
			}
    }
    db.setTransactionSuccessful();
    db.endTransaction();
  }
	
	/**
	 * Returns false without writing when isValidPhoneNumber accepts the number. Otherwise any
	 * existing row is deleted before the update-or-insert choice, so insert is the usual path.
	 */
	public final boolean saveWhiteNum(WhiteListEntity whiteNumEntity) {
		if (dbHelper == null) {
			dbHelper = NetHarassDatabaseHelper.getInstance(context);
		}
		boolean isOk = false;
		if (!PhoneNumbers2.isValidPhoneNumber(whiteNumEntity.getPhoneNumber())) {
			whiteNumEntity.setPhoneNumber(PhoneNumbers2.stripChinaPrefix(whiteNumEntity.getPhoneNumber()));
			if (findWhiteNum(whiteNumEntity.getPhoneNumber()) != null) {
				deleteWhiteNum(whiteNumEntity.getPhoneNumber());
			}
			if (isWhiteNum(whiteNumEntity.getPhoneNumber(), false)) {
				isOk = dbHelper.update(whiteNumEntity);
			} else {
				isOk = dbHelper.insert(whiteNumEntity);
			}
		}
		return isOk;
	}
	
	/**
	 * Unlike deleteRedNum, the branches are exclusive. Accepted numbers delete only rows with a
	 * null phone_number; other numbers delete by literal text when they contain * or #, or else
	 * through matchNumber. The number is used as given, without stripChinaPrefix.
	 */
	public final boolean deleteWhiteNum(String phoneNumber) {
		boolean isOk = false;
		if (dbHelper == null) {
			dbHelper = NetHarassDatabaseHelper.getInstance(context);
		}
		if (PhoneNumbers2.isValidPhoneNumber(phoneNumber)) {
			isOk = dbHelper.delete(WhiteListEntity.class, "phone_number IS null");
		} else {
			if (phoneNumber.contains("*") || phoneNumber.contains("#")) {
				isOk =  dbHelper.delete(WhiteListEntity.class, "phone_number=" + DatabaseUtils.sqlEscapeString(phoneNumber) + " ");
			} else {
				isOk = dbHelper.delete(WhiteListEntity.class, matchNumber("phone_number", phoneNumber));
			}
		}
		return isOk;
	}
	
	/**
	 * 查询一个号码是否在白名单中
	 * @param inNumber 要查询的电话号码
	 * @param isOrNot false简单判断是否存在，不考虑通配符，true判断是否存在，且考虑到通配符
	 * @return 是否存在
	 */
	public final boolean isWhiteNum(String inNumber, boolean isOrNot) {
		// With isOrNot true, stored entries that isValidPhoneNumber rejects and that hold * or #
		// are tried with matchesPattern, and the first match returns true; otherwise findWhiteNum
		// decides.
		if (isOrNot) {
			if (dbHelper == null) {
				dbHelper = NetHarassDatabaseHelper.getInstance(context);
			}
			List<String> allNumbers = new ArrayList<String>();
			List<WhiteListEntity> allNums = getAll();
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
					return true;
				}
			}
		}
		// 没有匹配的通配符号码时按号码本身查找
		WhiteListEntity whiteListEntity = findWhiteNum(inNumber);
		if (whiteListEntity != null) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Returns the first matching row, or null when none matches.
	 */
	public final WhiteListEntity findWhiteNum(String phoneNumber) {
		if (dbHelper == null) {
			dbHelper = NetHarassDatabaseHelper.getInstance(context);
		}
		List<WhiteListEntity> allWhiteNums = null;
		if (PhoneNumbers2.isValidPhoneNumber(phoneNumber)) {
			allWhiteNums = dbHelper.query(WhiteListEntity.class, "phone_number IS null", null);
			if (allWhiteNums.size() > 0) {
				return (WhiteListEntity) allWhiteNums.get(0);
			}
		} else {
			// A null from stripChinaPrefix skips the query and returns null.
			String number = PhoneNumbers2.stripChinaPrefix(phoneNumber);
			if (number != null) {
				if (number.contains("*") || number.contains("#")) {
					allWhiteNums = dbHelper.query(WhiteListEntity.class, "phone_number=" + DatabaseUtils.sqlEscapeString(number) + " ", null);
				} else {
					allWhiteNums = dbHelper.query(WhiteListEntity.class, matchNumber("phone_number", number), null);
				}
				if (allWhiteNums.size() > 0) {
					return (WhiteListEntity) allWhiteNums.get(0);
				}
			}
		}
		return null;
	}
	
	public final List<WhiteListEntity> getAll() {
		if (dbHelper == null) {
			dbHelper = NetHarassDatabaseHelper.getInstance(context);
		}
		return dbHelper.query(WhiteListEntity.class, null, null);
	}

	/**
	 * Numbers come back in the order getAll returns rows.
	 */
	public final List<String> getAllPhoneNums(){
		List<String> result = new ArrayList<String>();
		List<WhiteListEntity> contacts = getAll();
		for (Iterator<WhiteListEntity> iterator = contacts.iterator(); iterator.hasNext();) {
			WhiteListEntity whiteNum = iterator.next();
			result.add(whiteNum.getPhoneNumber());
		}
		return result; 
	}

	/**
	 * Example: "0571" gives phone_number='0571' or phone_number=0571. Wildcard numbers such as
	 * "*123" never reach this method, because callers send them to the literal branch.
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
