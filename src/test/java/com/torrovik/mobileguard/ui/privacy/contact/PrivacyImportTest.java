package com.torrovik.mobileguard.ui.privacy.contact;

import static com.torrovik.mobileguard.Waits.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torrovik.mobileguard.harass.net.ContactsStoreProvider;
import com.torrovik.mobileguard.js.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.CallObserverTest;
import unnamed.SmsObserverTest;
import unnamed.PrivacyManager;

/**
 * 从通话记录、短信、通讯录导入私密联系人：选中的号码成为私密联系人，其通话记录、短信移出系统、移入隐私库
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyImportTest {
	@Test
	public void numberPickedFromTheCallLogBecomesPrivateWithItsCalls() throws Exception {
		Robolectric.setupContentProvider(CallObserverTest.CallLogStore.class, CallLog.AUTHORITY);
		Robolectric.setupContentProvider(ContactsStoreProvider.class, ContactsContract.AUTHORITY);
		ContentValues call = new ContentValues();
		call.put("number", "13800138000");
		call.put("date", 1000L);
		call.put("duration", 30);
		call.put("new", 0);
		call.put("type", CallLog.Calls.INCOMING_TYPE);
		RuntimeEnvironment.getApplication().getContentResolver().insert(CallLog.Calls.CONTENT_URI, call);

		PrivacyCallBlackListActivity importer = Robolectric.buildActivity(PrivacyCallBlackListActivity.class).setup().visible().get();
		commitTheFirstRow(importer, R.id.privacy_import_list, R.id.privacy_import_commit);
		PrivacyManager manager = PrivacyManager.getInstance(importer);
		waitFor(importer::isFinishing);
		assertEquals(1, manager.queryCallRecords("13800138000").size());
		assertEquals(0, importer.getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null, null).getCount());
	}

	@Test
	public void numberPickedFromTheSmsListBecomesPrivateWithItsMessages() throws Exception {
		Robolectric.setupContentProvider(SmsObserverTest.SmsStore.class, "sms");
		Robolectric.setupContentProvider(CallObserverTest.CallLogStore.class, CallLog.AUTHORITY);
		Robolectric.setupContentProvider(ContactsStoreProvider.class, ContactsContract.AUTHORITY);
		ContentValues sms = new ContentValues();
		sms.put("thread_id", 7);
		sms.put("address", "13900139000");
		sms.put("date", 1000L);
		sms.put("read", 1);
		sms.put("status", -1);
		sms.put("type", 1);
		sms.put("body", "周末爬山");
		RuntimeEnvironment.getApplication().getContentResolver().insert(Uri.parse("content://sms"), sms);

		PrivacySmsBlackListActivity importer = Robolectric.buildActivity(PrivacySmsBlackListActivity.class).setup().visible().get();
		commitTheFirstRow(importer, R.id.sms_list, R.id.btn_from_sms_commit);
		PrivacyManager manager = PrivacyManager.getInstance(importer);
		waitFor(importer::isFinishing);
		assertEquals("周末爬山", manager.queryAllSms("13900139000").get(0).body);
		assertEquals(0, importer.getContentResolver().query(Uri.parse("content://sms"), null, null, null, null).getCount());
		ListView rows = (ListView) Robolectric.setupActivity(PrivacyMsgActivity.class).findViewById(R.id.privacy_list);
		View row = rows.getAdapter().getView(0, null, rows);
		assertEquals("13900139000: 周末爬山", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
	}

	/** 只有一个联系人（赵六 13700137000）的通讯录 */
	public static class OneContactStore extends ContactsStoreProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(projection);
			Object[] row = new Object[projection.length];
			for (int i = 0; i < projection.length; i++) {
				row[i] = ContactsContract.CommonDataKinds.Phone.NUMBER.equals(projection[i]) ? "13700137000"
						: ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME.equals(projection[i]) ? "赵六" : null;
			}
			cursor.addRow(row);
			return cursor;
		}
	}

	@Test
	public void contactPickedFromTheAddressBookBecomesPrivate() throws Exception {
		Robolectric.setupContentProvider(SmsObserverTest.SmsStore.class, "sms");
		Robolectric.setupContentProvider(CallObserverTest.CallLogStore.class, CallLog.AUTHORITY);
		Robolectric.setupContentProvider(OneContactStore.class, ContactsContract.AUTHORITY);
		PrivacyConstantBlackListActivity importer = Robolectric.buildActivity(PrivacyConstantBlackListActivity.class).setup().visible().get();
		commitTheFirstRow(importer, R.id.privacy_import_list, R.id.privacy_import_commit);
		PrivacyManager manager = PrivacyManager.getInstance(importer);
		waitFor(() -> manager.containsNumber("13700137000"));
		assertEquals("赵六", manager.getContactName("13700137000"));
	}

	/** Once the import list has loaded: picks its first row, commits and confirms. */
	private static void commitTheFirstRow(Activity importer, int listId, int commitId) throws Exception {
		ListView list = (ListView) importer.findViewById(listId);
		waitFor(() -> list.getChildCount() > 0);
		list.getChildAt(0).performClick();
		importer.findViewById(commitId).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();
	}
}
