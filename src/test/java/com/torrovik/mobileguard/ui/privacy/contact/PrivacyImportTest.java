package com.torrovik.mobileguard.ui.privacy.contact;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.widget.ListView;

import com.torrovik.mobileguard.harass.net.ContactsStoreProvider;
import com.torrovik.mobileguard.js.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.CallObserverTest;
import unnamed.PrivacyManager;

/**
 * 从通话记录导入私密联系人：选中的号码成为私密联系人，其通话记录移出系统、移入隐私库
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyImportTest {
	@Test
	public void numberPickedFromTheCallLogBecomesPrivateWithItsCalls() throws InterruptedException {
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
		ListView list = (ListView) importer.findViewById(R.id.privacy_import_list);
		for (int i = 0; i < 100 && list.getChildCount() == 0; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		list.getChildAt(0).performClick();
		importer.findViewById(R.id.privacy_import_commit).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();
		PrivacyManager manager = PrivacyManager.getInstance(importer);
		for (int i = 0; i < 100 && manager.getPrivacyContacts().size() == 0; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("13800138000", manager.getPrivacyContacts().get(0).phone);
		assertEquals(1, manager.queryCallRecords("13800138000").size());
		assertEquals(0, importer.getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null, null).getCount());
	}
}
