package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;

import com.torrovik.mobileguard.harass.dal.BlackHistoryDal;
import com.torrovik.mobileguard.harass.dal.RedHistoryDal;
import com.torrovik.mobileguard.harass.dal.WhiteHistoryDal;
import com.torrovik.mobileguard.harass.entity.SmsEntry;
import com.torrovik.mobileguard.harass.entity.SmsHistoryEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the system SMS store (content://sms) for the harass screens.
 */
public final class SmsProvider {
	private static final Uri SMS_URI = Uri.parse("content://sms");
	private static final Uri INBOX_URI = Uri.parse("content://sms/inbox");
	private static final String[] PROJECTION = new String[] { "_id", "address",
			"date", "body", "read", "type", "thread_id" };

	/** The messages of one number, as history rows (newest first). */
	public static List<SmsHistoryEntity> loadConversation(Context context,
			String number) {
		List<SmsHistoryEntity> list = new ArrayList<SmsHistoryEntity>();
		for (SmsEntry entry : query(context, SMS_URI)) {
			if (PhoneNumberUtils.compare(number, entry.getAddress())) {
				list.add(toHistory(entry));
			}
		}
		return list;
	}

	/** Every inbox message, as history rows (newest first). */
	public static List<SmsHistoryEntity> loadInboxHistory(Context context) {
		List<SmsHistoryEntity> list = new ArrayList<SmsHistoryEntity>();
		for (SmsEntry entry : query(context, INBOX_URI)) {
			list.add(toHistory(entry));
		}
		return list;
	}

	public static void deleteSmsByAddress(Context context, String number) {
		for (SmsEntry entry : query(context, SMS_URI)) {
			if (PhoneNumberUtils.compare(number, entry.getAddress())) {
				context.getContentResolver().delete(SMS_URI, "_id = ?",
						new String[] { String.valueOf(entry.getId()) });
			}
		}
	}

	/** Inbox messages whose sender is in none of the black, white and red lists. */
	public static List<SmsEntry> loadUnblockedSmsEntries(Context context) {
		return loadUnlistedSms(context);
	}

	/** The latest inbox message of each sender that is in none of the local lists. */
	public static List<SmsEntry> loadUnlistedSms(Context context) {
		ArrayList<String> listed = new ArrayList<String>();
		listed.addAll(BlackHistoryDal.getInstance(context).getNumberMap());
		listed.addAll(WhiteHistoryDal.getInstance(context).getNumberMap());
		listed.addAll(RedHistoryDal.getInstance(context).getNumberMap());
		return loadFilteredSms(context, 0, listed);
	}

	/**
	 * The latest inbox message of each sender not in exclude (the numbers the calling list already
	 * holds); from names that list and does not change the result.
	 */
	public static List<SmsEntry> loadFilteredSms(Context context, int from,
			ArrayList<String> exclude) {
		List<SmsEntry> list = new ArrayList<SmsEntry>();
		List<String> seen = new ArrayList<String>();
		for (SmsEntry entry : query(context, INBOX_URI)) {
			String address = entry.getAddress();
			if (address == null || seen.contains(address)) {
				continue;
			}
			seen.add(address);
			if (!contains(exclude, address)) {
				list.add(entry);
			}
		}
		return list;
	}

	/** Puts a blocked message back into the inbox. */
	public static void insertSms(Context context, SmsHistoryEntity sms) {
		ContentValues values = new ContentValues();
		values.put("address", sms.getPhoneNumber());
		values.put("date", sms.getDateTime());
		values.put("body", sms.getBody());
		values.put("read", 1);
		values.put("type", 1);
		context.getContentResolver().insert(INBOX_URI, values);
	}

	public static void insertSmsList(Context context, List<SmsHistoryEntity> list) {
		if (list == null) {
			return;
		}
		for (SmsHistoryEntity sms : list) {
			insertSms(context, sms);
		}
	}

	private static boolean contains(List<String> numbers, String address) {
		if (numbers != null) {
			for (String number : numbers) {
				if (number != null && PhoneNumberUtils.compare(number, address)) {
					return true;
				}
			}
		}
		return false;
	}

	private static SmsHistoryEntity toHistory(SmsEntry entry) {
		SmsHistoryEntity sms = new SmsHistoryEntity(entry.getAddress(),
				entry.getDate(), entry.getBody(), entry.getRead(), 0);
		sms.setDisplayName(entry.getName());
		sms.setThread_id(entry.thread_id);
		return sms;
	}

	private static List<SmsEntry> query(Context context, Uri uri) {
		List<SmsEntry> list = new ArrayList<SmsEntry>();
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(uri, PROJECTION, null,
					null, "date desc");
			while (cursor != null && cursor.moveToNext()) {
				String address = cursor.getString(1);
				SmsEntry entry = new SmsEntry(cursor.getInt(0), address,
						cursor.getLong(2), null, cursor.getString(3),
						cursor.getInt(4), cursor.getInt(5),
						ContactsHelper.findContactNameByNumber(context, address));
				entry.thread_id = cursor.getLong(6);
				list.add(entry);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return list;
	}
}
