package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;
import android.telephony.PhoneNumberUtils;

import com.torrovik.mobileguard.harass.ReadStatus;
import com.torrovik.mobileguard.harass.entity.CallHistoryEntity;
import com.torrovik.mobileguard.harass.entity.CallsEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the system call log (CallLog.Calls) for the harass screens.
 */
public final class CallHistoryBackup {
	private static final String[] PROJECTION = new String[] { CallLog.Calls._ID,
			CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME, CallLog.Calls.DATE,
			CallLog.Calls.TYPE, CallLog.Calls.DURATION, CallLog.Calls.NEW };

	/** The calls of one number, as history rows (newest first). */
	public static List<CallHistoryEntity> loadCallsByNumber(Context context,
			String number) {
		List<CallHistoryEntity> list = new ArrayList<CallHistoryEntity>();
		for (CallRecord record : loadCallRecords(context)) {
			if (PhoneNumberUtils.compare(number, record.number)) {
				list.add(toHistory(record));
			}
		}
		return list;
	}

	/** The whole call log, as history rows (newest first). */
	public static List<CallHistoryEntity> getCallHistory(Context context) {
		List<CallHistoryEntity> list = new ArrayList<CallHistoryEntity>();
		for (CallRecord record : loadCallRecords(context)) {
			list.add(toHistory(record));
		}
		return list;
	}

	public static void deleteCallsByNumber(Context context, String number) {
		try {
			for (CallRecord record : loadCallRecords(context)) {
				if (PhoneNumberUtils.compare(number, record.number)) {
					context.getContentResolver().delete(CallLog.Calls.CONTENT_URI,
							CallLog.Calls.NUMBER + " = ?", new String[] { record.number });
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static boolean containsNumber(Context context, String number) {
		for (CallRecord record : loadCallRecords(context)) {
			if (PhoneNumberUtils.compare(number, record.number)) {
				return true;
			}
		}
		return false;
	}

	/** The latest call of each number, for the pickers. */
	public static List<CallsEntry> loadAllCalls(Context context) {
		return loadFilteredCalls(context, 0, null);
	}

	/**
	 * The latest call of each number not in exclude (the numbers the calling list already holds);
	 * from names that list and does not change the result.
	 */
	public static List<CallsEntry> loadFilteredCalls(Context context, int from,
			ArrayList<String> exclude) {
		List<CallsEntry> list = new ArrayList<CallsEntry>();
		List<String> seen = new ArrayList<String>();
		for (CallRecord record : loadCallRecords(context)) {
			if (record.number == null || seen.contains(record.number)) {
				continue;
			}
			seen.add(record.number);
			boolean excluded = false;
			if (exclude != null) {
				for (String number : exclude) {
					if (number != null && PhoneNumberUtils.compare(number, record.number)) {
						excluded = true;
					}
				}
			}
			if (!excluded) {
				list.add(new CallsEntry(record.number, record.name, record.date, null));
			}
		}
		return list;
	}

	/** Puts blocked calls back into the call log as missed calls. */
	public static void backupCallList(Context context, List<CallHistoryEntity> calls) {
		if (calls == null) {
			return;
		}
		for (CallHistoryEntity call : calls) {
			ContentValues values = new ContentValues();
			values.put(CallLog.Calls.NUMBER, call.getPhoneNumber());
			values.put(CallLog.Calls.CACHED_NAME, call.getDisplayName());
			values.put(CallLog.Calls.DATE, call.getDateTime());
			values.put(CallLog.Calls.TYPE, CallLog.Calls.MISSED_TYPE);
			values.put(CallLog.Calls.DURATION, 0);
			values.put(CallLog.Calls.NEW, 0);
			try {
				context.getContentResolver().insert(CallLog.Calls.CONTENT_URI, values);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/** The call log rows, newest first. */
	public static List<CallRecord> loadCallRecords(Context context) {
		List<CallRecord> list = new ArrayList<CallRecord>();
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI,
					PROJECTION, null, null, CallLog.Calls.DATE + " desc");
			while (cursor != null && cursor.moveToNext()) {
				CallRecord record = new CallRecord();
				record.number = cursor.getString(1);
				record.name = cursor.getString(2);
				record.date = cursor.getLong(3);
				record.type = cursor.getInt(4);
				record.duration = cursor.getInt(5);
				record.readFlag = cursor.getInt(6);
				list.add(record);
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

	private static CallHistoryEntity toHistory(CallRecord record) {
		CallHistoryEntity call = new CallHistoryEntity();
		call.setPhoneNumber(record.number);
		call.setDisplayName(record.name);
		call.setDateTime(record.date);
		call.setReadState(ReadStatus.Read);
		return call;
	}
}
