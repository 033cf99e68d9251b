package com.torrovik.mobileguard.harass;

import static com.torrovik.mobileguard.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.widget.ListView;

import com.torrovik.mobileguard.harass.dal.BlackHistoryDal;
import com.torrovik.mobileguard.harass.net.ContactsStoreProvider;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.server.CloudServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HarassSmsReportActivityTest {
	private CloudServer server;

	@Before
	public void setUp() throws Exception {
		server = new CloudServer().start(0).useAsServer();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void selectedSmsIsReportedAndItsSenderBlackListed() throws Exception {
		reportsTheSelectedSmsAndBlackListsItsSender(HarassSmsReportActivity.class, "10690001111");
	}

	@Test
	public void fastReportSmsTabReportsTheSelectionAndBlackListsItsSender() throws Exception {
		reportsTheSelectedSmsAndBlackListsItsSender(HarassFastReportActivity.class, "10690002222");
	}

	private void reportsTheSelectedSmsAndBlackListsItsSender(Class<? extends Activity> screen, String number) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId("460001234567890");
		Robolectric.setupContentProvider(DeviceStoreProvider.class, "sms");
		Robolectric.setupContentProvider(ContactsStoreProvider.class, "com.android.contacts");
		ContentValues sms = new ContentValues();
		sms.put("address", number);
		sms.put("body", "特价促销，回复TD退订");
		sms.put("date", System.currentTimeMillis());
		app.getContentResolver().insert(Uri.parse("content://sms/inbox"), sms);

		Activity activity = Robolectric.buildActivity(screen).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.lv_reprot_sms);
		waitFor("no SMS listed", () -> list.getAdapter() != null && list.getAdapter().getCount() != 0);
		shadowOf(list).populateItems();
		shadowOf(list).performItemClick(0);
		activity.findViewById(R.id.report_sms).performClick();
		waitFor("not reported", () -> !server.requests(3).isEmpty());
		assertEquals(1, server.requests(3).get(0).getJSONArray("Message-body").length());
		assertTrue(server.requests(3).get(0).toString().contains(number));
		assertNotNull(BlackHistoryDal.getInstance(app).getByPhoneNumber(number));
	}
}
