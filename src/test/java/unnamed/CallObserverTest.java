package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 私密号码的未接来电：从系统通话记录移入 pricay.db，并发出通知（id 21）
 */
@RunWith(RobolectricTestRunner.class)
public class CallObserverTest {
	/** 测试用的系统通话记录（content://call_log/calls），只有观察者用到的查询、插入、删除 */
	public static class CallLogStore extends ContentProvider {
		private SQLiteDatabase db;

		public boolean onCreate() {
			db = SQLiteDatabase.create(null);
			db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, date INTEGER, duration INTEGER,"
					+ " number TEXT, new INTEGER, type INTEGER)");
			return true;
		}

		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
			return db.query("calls", projection, selection, args, null, null, sortOrder);
		}

		public Uri insert(Uri uri, ContentValues values) {
			long id = db.insert("calls", null, values);
			getContext().getContentResolver().notifyChange(uri, null);
			return Uri.withAppendedPath(uri, String.valueOf(id));
		}

		public int delete(Uri uri, String selection, String[] args) {
			return db.delete("calls", selection, args);
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}

		public String getType(Uri uri) {
			return null;
		}
	}

	@Test
	public void missedCallFromPrivateNumberIsMovedIntoThePrivacyStoreAndNotified() {
		Application app = RuntimeEnvironment.getApplication();
		Robolectric.setupContentProvider(CallLogStore.class, CallLog.AUTHORITY);
		PrivacyManager manager = PrivacyManager.getInstance(app);
		manager.addPrivacyContact(new PrivacyContact(0, "张三", "13800138000", 0, 0L));
		manager.registerCallObserver();
		manager.setCurrentNumber("13800138000");

		ContentValues call = new ContentValues();
		call.put("number", "13800138000");
		call.put("date", 1000L);
		call.put("duration", 0);
		call.put("new", 1);
		call.put("type", CallLog.Calls.MISSED_TYPE);
		app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, call);
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(CallLog.Calls.MISSED_TYPE, manager.queryCallRecords("13800138000").get(0).type);
		assertEquals(0, app.getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null, null).getCount());
		assertNotNull(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(21));
	}
}
