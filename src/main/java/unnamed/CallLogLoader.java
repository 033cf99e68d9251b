/*
 * Builds blacklist candidate entries from the device call log, with one entry per distinct number
 * and the latest call first. getCallLogs first loads a number-to-name map from contacts through
 * getContactNames. It then walks the call log, skips repeated numbers and those
 * PhoneNumbers.isSpecialCode flags, and labels each entry with the matching contact name or with
 * the number itself. getInstance shares one loader per process, and both loading methods lock on
 * it, so only one load runs at a time.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.provider.CallLog;
import android.provider.CallLog.Calls;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telephony.PhoneNumberUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CallLogLoader {

	private Context context;

	private Calendar calendar;

	private static CallLogLoader instance;
	
	private List<String> seenNumbers = new ArrayList<String>();

	private CallLogLoader(Context context) {
		this.context = context;
		calendar = Calendar.getInstance();
	}

	/**
	 * A null context fails only before the first instance exists; after that the argument is
	 * ignored. The second check inside the lock stops two racing threads from both constructing an
	 * instance.
	 */
	public static CallLogLoader getInstance(Context context) {

		if (instance == null && context == null) {
			throw new IllegalArgumentException("Argument context can't be null!!!");
		}

		if (instance == null) {
			synchronized (CallLogLoader.class) {
				if (instance == null) {
					instance = new CallLogLoader(context);
				}
			}
		}
		return instance;
	}

	/**
	 * Keys are formatted numbers with "+86" and spaces removed, built the same way as the lookup
	 * key in getCallLogs. If two contacts share a number, the later row in sort order wins. On
	 * SQLiteException the map filled so far is returned.
	 */
	private  synchronized Map<String, String> getContactNames() {
		final String[] PHONES_PROJECTION = new String[] { Phone.NUMBER, Phone.DISPLAY_NAME};
		Map<String,String> phoneMap = new HashMap<String,String>();

		try {

			Cursor phone = context.getContentResolver().query(Phone.CONTENT_URI, PHONES_PROJECTION,
					"((" + Phone.DISPLAY_NAME + " NOTNULL) AND (" + Phone.DISPLAY_NAME + " != '' ) AND (" + Phone.NUMBER + " NOTNULL) AND ("
							+ Phone.NUMBER + " != ''))", null, Phone.SORT_KEY_ALTERNATIVE);

			if (phone.moveToFirst()) {
				do {
					String phoneNumber = PhoneNumberUtils.formatNumber(phone.getString(phone.getColumnIndex(Phone.NUMBER))).replace("+86", "").replace(" ", "");
					String phoneName = phone.getString(phone.getColumnIndex(Phone.DISPLAY_NAME));
					phoneMap.put(phoneNumber, phoneName);
				} while (phone.moveToNext());
			}

			phone.close();
		} catch (SQLiteException e) {
			e.printStackTrace();
		}
		return phoneMap;
	}

	/**
	 * Because rows are sorted by date descending, the first row kept for each number is its latest
	 * call. Any exception ends the walk and returns the items built so far.
	 */
	public final synchronized List<CallBlackListItem> getCallLogs(boolean only) {
		List<String> seenNumbers = new ArrayList<String>();
		Map<String, String> contactMap = getContactNames();
		List<CallBlackListItem> callItems = new ArrayList<CallBlackListItem>();
		final ContentResolver resolver = context.getContentResolver();
		try {
			// Query the URI
			Cursor callCursor = resolver.query(CallLog.Calls.CONTENT_URI, new String[] {Calls.NUMBER, Calls.CACHED_NAME, Calls.DATE, android.provider.BaseColumns._ID,
					android.provider.CallLog.Calls.DURATION }, null, null, Calls.DATE + " DESC");
			for (int i = 0; i < callCursor.getCount(); i++) {
				callCursor.moveToPosition(i);
				String stringNumber = callCursor.getString(0);
				stringNumber = callCursor.getString(0);
				// Repeats are found by exact string, so the "+86" form and the bare form of one
				// number give separate entries.
				if (seenNumbers.contains(stringNumber) || PhoneNumbers.isSpecialCode(stringNumber)) {
					continue;
				}
				seenNumbers.add(stringNumber);
				final CallBlackListItem entry = new CallBlackListItem();
				entry.phoneNumber = stringNumber;
				
				// the number itself is shown when no contact matches
				String name = stringNumber;
				for (int j = 0; j < contactMap.size(); j++) {
					// The key is normalized exactly as in getContactNames. A hit replaces the
					// number with the contact name, with its spaces removed.
					if(contactMap.containsKey(PhoneNumberUtils.formatNumber(callCursor.getString(0)).replace("+86", "").replace(" ", ""))){
						name = contactMap.get(PhoneNumberUtils.formatNumber(callCursor.getString(0)).replace("+86", "").replace(" ", "")).replace(" ", "");
						break;
					}
				}
				entry.displayName =name;
				// Index 2 is Calls.DATE and index 4 is Calls.DURATION in the projection above.
				entry.time = callCursor.getLong(2);
				entry.serial = callCursor.getLong(4);
				callItems.add(entry);
			}
			callCursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return callItems;
	}
}
