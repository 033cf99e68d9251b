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

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 私密号码发来的短信：从系统短信库移入 pricay.db，并发出通知（id 22）
 */
@RunWith(RobolectricTestRunner.class)
public class SmsObserverTest {
	/** 测试用的系统短信库（content://sms），只有观察者用到的查询、插入、删除 */
	public static class SmsStore extends ContentProvider {
		private SQLiteDatabase db;

		public boolean onCreate() {
			db = SQLiteDatabase.create(null);
			db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER, address TEXT, person TEXT,"
					+ " date INTEGER, read INTEGER, status INTEGER, type INTEGER, body TEXT, locked INTEGER, protocol INTEGER,"
					+ " reply_path_present INTEGER, service_center TEXT)");
			return true;
		}

		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
			return db.query("sms", projection, selection, args, null, null, sortOrder);
		}

		public Uri insert(Uri uri, ContentValues values) {
			long id = db.insert("sms", null, values);
			getContext().getContentResolver().notifyChange(uri, null);
			return Uri.withAppendedPath(uri, String.valueOf(id));
		}

		public int delete(Uri uri, String selection, String[] args) {
			String thread = uri.getPathSegments().size() == 2 ? uri.getLastPathSegment() : null;
			return db.delete("sms", thread == null ? selection : "thread_id=" + Long.parseLong(thread) + (selection == null ? "" : " and " + selection), args);
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}

		public String getType(Uri uri) {
			return null;
		}
	}

	/** 单例留着上一个测试的 Application，换成本测试的 */
	@Before
	public void freshSingletons() throws Exception {
		for (Class<?> c : new Class<?>[] { PrivacyManager.class, PrivacySmsDao.class, CallAndSmsDao.class, PrivacyDbHelper.class }) {
			Field field = c.getDeclaredField("instance");
			field.setAccessible(true);
			field.set(null, null);
		}
	}

	@Test
	public void smsFromPrivateNumberIsMovedIntoThePrivacyStoreAndNotified() {
		Application app = RuntimeEnvironment.getApplication();
		Robolectric.setupContentProvider(SmsStore.class, "sms");
		PrivacyManager manager = PrivacyManager.getInstance(app);
		PrivacyContact contact = new PrivacyContact();
		contact.name = "张三";
		contact.phone = "13800138000";
		manager.addPrivacyContact(contact);
		manager.registerSmsObserver();

		ContentValues sms = new ContentValues();
		sms.put("thread_id", 7);
		sms.put("address", "+8613800138000");
		sms.put("date", 1000L);
		sms.put("read", 0);
		sms.put("status", -1);
		sms.put("type", 1);
		sms.put("body", "今晚见");
		app.getContentResolver().insert(Uri.parse("content://sms"), sms);
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("今晚见", manager.queryAllSms("13800138000").get(0).body);
		assertEquals(0, app.getContentResolver().query(Uri.parse("content://sms"), null, null, null, null).getCount());
		assertNotNull(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(22));
	}
}
