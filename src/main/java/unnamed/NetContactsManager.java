/*
 * Lazily created singleton that stores network contacts in the NetContects table through
 * NetHarassDatabaseHelper. Reads return every row or test for a row by escaped phone_num equality.
 * saveContacts replaces each contact by deleting rows that match its number and inserting it, all
 * inside one transaction, and clearAll empties the table. Most methods reacquire dbHelper when the
 * public field has been set to null.
 */
package unnamed;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.torrovik.mobileguard.dal.NetHarassDatabaseHelper;
import com.torrovik.mobileguard.harass.entity.net.NetContectsEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class NetContactsManager {
	private static NetContactsManager instance;
	public Context context = null;
	 public NetHarassDatabaseHelper dbHelper;
	 
	private NetContactsManager(Context context) {
		super();
		this.context = context;
		dbHelper = NetHarassDatabaseHelper.getInstance(this.context);
	}

	/**
	 * The first call with a non-null context fixes the instance; later context arguments are
	 * ignored, and a null context throws only when no instance exists yet.
	 */
	public static NetContactsManager getInstance(Context context) {
		if (instance == null) {
			if (context == null) {
				throw new IllegalArgumentException("Argument context can't be null!!!");
			}
			instance = new NetContactsManager(context);
		}
		return instance;
	}
	
	public final List<NetContectsEntry> getAllContacts(){
		if (dbHelper == null) {
			dbHelper = NetHarassDatabaseHelper.getInstance(context);
		}
		
		return dbHelper.query(NetContectsEntry.class, null, null);
	}

	/**
	 * Each map value ends with one fresh row: for "12345", existing rows matching matchNumber are
	 * deleted before the new row is inserted.
	 */
	public final void saveContacts(HashMap<String, NetContectsEntry> contactsMap){
		if (dbHelper == null) {
			dbHelper = NetHarassDatabaseHelper.getInstance(context);
		}
		// The helper's delete and insert calls run between beginTransaction and
		// setTransactionSuccessful on the database opened here.
		SQLiteDatabase db = dbHelper.getmDatabase().openDatabase((DbCallback)null);
		db.beginTransaction();
	    for (Map.Entry<String, NetContectsEntry> entry : contactsMap.entrySet()) {
	      NetContectsEntry contact = entry.getValue();
	      if (isContactSaved(contact)) {
	    	  String phoneNum = contact.getPhoneNum();
	    	  if (dbHelper == null) {
	    		  dbHelper = NetHarassDatabaseHelper.getInstance(context);
	    	  }
	    	  String sql = matchNumber("phone_num", phoneNum);
	    	  dbHelper.delete("NetContects", sql, null);
	      }
	      dbHelper.insert(contact);
	    }
	    db.setTransactionSuccessful();
	    db.endTransaction();
	 }

	/**
	 * Escaped text equality on phone_num; String.valueOf turns a null number into the text "null".
	 */
	public final boolean isContactSaved(NetContectsEntry contact){
		if (dbHelper == null) {
			dbHelper = NetHarassDatabaseHelper.getInstance(context);
		}
		
		List<NetContectsEntry> netListEntity = dbHelper.query(NetContectsEntry.
				class,
		          "phone_num = " + DatabaseUtils.sqlEscapeString(String.valueOf(contact.getPhoneNum())),
		          null);
		return netListEntity.size() > 0;
	}
	
	/**
	 * Same test as isContactSaved, but on a raw number.
	 */
	public final boolean isPhoneSaved(String number){
		List<NetContectsEntry> netListEntity = dbHelper.query(NetContectsEntry.class,
		          "phone_num = " + DatabaseUtils.sqlEscapeString(String.valueOf(number)),
		          null);
		return netListEntity.size() > 0;
	}
	
	/**
	 * Numbers come back in the order the query returns rows.
	 */
	public final List<String> getAllPhoneNums(){
		List<String> result = new ArrayList<String>();
		List<NetContectsEntry> contacts = getAllContacts();
		for (Iterator<NetContectsEntry> iterator = contacts.iterator(); iterator.hasNext();) {
			NetContectsEntry contact = iterator.next();
			result.add(contact.getPhoneNum());
		}
		return result; 
	}
	
	public final void clearAll(){
		if (dbHelper == null) {
			dbHelper = NetHarassDatabaseHelper.getInstance(context);
		}
		dbHelper.execSQL("delete from NetContects", null);
	}

	/**
	 * Matches the quoted text, plus an unquoted numeric comparison when the value is digits with
	 * no leading zero or '+', e.g. "12345" gives phone_num='12345' or phone_num=12345.
	 */
	private static String matchNumber(String column, String number) {
		// A null number becomes "null", which fails the digit pattern, so only the quoted clause
		// is built; "0123" and "+123" also get only the quoted clause.
		String value = String.valueOf(number);
		String clause = column + "=" + DatabaseUtils.sqlEscapeString(value);
		if (value.matches("[1-9]\\d*")) {
			clause += " or " + column + "=" + value;
		}
		return clause;
	}
}
