/*
 * One-shot call-log observer: on the first change after it is registered, it deletes the newest
 * row for its number whose type is not outgoing. It then unregisters itself whether or not a row
 * matched.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.provider.CallLog;

final class NumberCallLogCleaner extends ContentObserver {
	private final String number;
	final IncomingCallMonitor outer;
	private final ContentResolver resolver;

	NumberCallLogCleaner(IncomingCallMonitor outerInstance, ContentResolver resolver, String number) {
		super(null);
		this.outer = outerInstance;
		this.resolver = resolver;
		this.number = number;
	}

	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		ContentValues cv = new ContentValues();
		cv.put(CallLog.Calls.TYPE, CallLog.Calls.INCOMING_TYPE);
		Cursor c = this.resolver.query(CallLog.Calls.CONTENT_URI,
				new String[] { CallLog.Calls._ID }, CallLog.Calls.NUMBER + " = ? and " + CallLog.Calls.TYPE + "!=? ",
				new String[] { this.number, CallLog.Calls.OUTGOING_TYPE + "" },
				CallLog.Calls._ID + " DESC LIMIT 1");
		if (c != null) {
			if (c.moveToFirst()) {
				int id = c.getInt(0);
				this.resolver.delete(CallLog.Calls.CONTENT_URI, CallLog.Calls._ID + "=?", new String[] { id + "" });
			}
			c.close();
		}
		// Because it unregisters here, a change that fires before the call's row is written ends
		// the attempt with no retry.
		this.resolver.unregisterContentObserver(this);
	}
}
