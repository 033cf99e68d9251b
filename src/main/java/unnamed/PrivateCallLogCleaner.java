/*
 * One-shot call-log observer: it looks only at the newest row, deletes it if PhoneNumbers2 accepts
 * its number, then unregisters itself.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.provider.CallLog;

final class PrivateCallLogCleaner extends ContentObserver {
	final IncomingCallMonitor outer;
	private final ContentResolver resolver;

	PrivateCallLogCleaner(IncomingCallMonitor outerInstance, ContentResolver resolver) {
		super(null);
		this.outer = outerInstance;
		this.resolver = resolver;
	}

	@Override
	public void onChange(boolean selfChange) {
		Cursor c = this.resolver.query(CallLog.Calls.CONTENT_URI, new String[] { CallLog.Calls._ID, CallLog.Calls.NUMBER },
				null, null, CallLog.Calls._ID + " DESC LIMIT 1");
		if (c != null) {
			// With LIMIT 1 the loop sees at most one row, so an older matching row is never
			// reached.
			while (c.moveToNext()) {
				String curNumber = c.getString(1);
				if (PhoneNumbers2.isValidPhoneNumber(curNumber)) {
					int id = c.getInt(0);
					this.resolver.delete(CallLog.Calls.CONTENT_URI, CallLog.Calls._ID + "=?", new String[] { id + "" });
					break;
				}
			}
			c.close();
		}
		this.resolver.unregisterContentObserver(this);
	}
}
