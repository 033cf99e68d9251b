/*
 * Lists device contacts that have both a name and a number and are not already privacy contacts,
 * as blacklist picker items. getInstance keeps one shared loader. Its constructor also fetches the
 * PrivacyManager singleton, whose containsNumber is checked for every row. Rows arrive in the
 * provider's alternative sort-key order.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telephony.PhoneNumberUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactLoader {

	private Context context;
	private static ContactLoader instance;
	PrivacyManager privacy;
	
	private ContactLoader(Context context) {
		this.context = context;
		privacy = PrivacyManager.getInstance(context);
	}

	/**
	 * A null context is rejected only before the first instance exists; later arguments are
	 * ignored.
	 */
	public static ContactLoader getInstance(Context context) {
		if (instance == null && context == null) {
			throw new IllegalArgumentException("Argument context can't be null!!!");
		}
		
		if (instance == null) {
			synchronized (ContactLoader.class) {
				if (instance == null) {
					instance = new ContactLoader(context);
				}
			}
		}
		return instance;
	}

	public final synchronized List<ConstantBlackListItem> getContacts() {
		final String[] PHONES_PROJECTION = new String[] { Phone.NUMBER, Phone.DISPLAY_NAME, Phone.TYPE, Phone.LABEL, Phone._ID };
		List<ConstantBlackListItem> phoneNumbers = new ArrayList<ConstantBlackListItem>();

		try {
			Cursor phone = context.getContentResolver().query(Phone.CONTENT_URI, PHONES_PROJECTION,
					"((" + Phone.DISPLAY_NAME + " NOTNULL) AND (" + Phone.DISPLAY_NAME + " != '' ) AND (" + Phone.NUMBER + " NOTNULL) AND ("
							+ Phone.NUMBER + " != ''))", null, Phone.SORT_KEY_ALTERNATIVE);

			if (phone != null && phone.moveToFirst()) {
				do {
					String phoneNumber = PhoneNumberUtils.formatNumber(phone.getString(phone.getColumnIndex(Phone.NUMBER)));
					
					phoneNumber = phoneNumber.replace("+86", "");
					
					// numbers that are already privacy contacts are skipped
					if(privacy.containsNumber(phoneNumber)){
						// In a do-while, continue still evaluates moveToNext, so a skipped row
						// advances the cursor instead of repeating.
						continue;
					}
					
					ConstantBlackListItem entry = new ConstantBlackListItem();
					// number receives the display name, and label receives the number after
					// PhoneNumbers.normalizeNumber strips prefixes and punctuation.
					entry.number = phone.getString(phone.getColumnIndex(Phone.DISPLAY_NAME));
					entry.label = PhoneNumbers.normalizeNumber(phoneNumber);
					
					phoneNumbers.add(entry);
				} while (phone.moveToNext());
			}

			if (phone != null) {
				phone.close();
			}
		} catch (SQLiteException e) {
			e.printStackTrace();
		}
		return phoneNumbers;
	}
}
