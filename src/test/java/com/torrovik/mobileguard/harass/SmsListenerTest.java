package com.torrovik.mobileguard.harass;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.torrovik.mobileguard.harass.dal.BlackHistoryDal;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.service.GuardService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.SmsObserverTest;

/** The user sends the unsubscribe reply "0000"; the listener GuardService registers offers to black-list the number. */
@RunWith(RobolectricTestRunner.class)
public class SmsListenerTest {

	@Test
	public void forwardedUnsubscribeSmsOffersToBlackListTheNumber() {
		Application app = RuntimeEnvironment.getApplication();
		Robolectric.setupContentProvider(SmsObserverTest.SmsStore.class, "sms");
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperator("46000");
		Robolectric.setupService(GuardService.class);

		ContentValues sms = new ContentValues();
		sms.put("address", "10658000123");
		sms.put("body", "0000");
		sms.put("date", System.currentTimeMillis());
		sms.put("type", 2);
		app.getContentResolver().insert(Uri.parse("content://sms/outbox"), sms);
		shadowOf(Looper.getMainLooper()).idle();

		ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(BlackHistoryDal.getInstance(app).getByPhoneNumber("10658000123"));
	}

	@Test
	public void aLaterSmsDoesNotChangeTheNumberTheOpenPromptBlackLists() {
		Application app = RuntimeEnvironment.getApplication();
		Robolectric.setupContentProvider(SmsObserverTest.SmsStore.class, "sms");
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperator("46000");
		Robolectric.setupService(GuardService.class);
		sendSms(app, "10658000124", "0000", 0);
		sendSms(app, "13800000124", "晚上见", 1000);

		ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(BlackHistoryDal.getInstance(app).getByPhoneNumber("10658000124"));
		assertNull(BlackHistoryDal.getInstance(app).getByPhoneNumber("13800000124"));
	}

	private static void sendSms(Application app, String address, String body, long later) {
		ContentValues sms = new ContentValues();
		sms.put("address", address);
		sms.put("body", body);
		sms.put("date", System.currentTimeMillis() + later);
		sms.put("type", 2);
		app.getContentResolver().insert(Uri.parse("content://sms/outbox"), sms);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
