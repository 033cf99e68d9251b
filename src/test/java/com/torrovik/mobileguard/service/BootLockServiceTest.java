package com.torrovik.mobileguard.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowSmsManager.TextSmsParams;

import unnamed.AntiTheftManager;

/**
 * After boot with protection on, a SIM other than the bound one sends the alert to the safe phone, retried
 * 20 s after a failed send until it goes; with a bound SIM set, a different SIM locks instead.
 */
@RunWith(RobolectricTestRunner.class)
public class BootLockServiceTest {
	private Application app;
	private AntiTheftManager settings;
	private ShadowSmsManager sms;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		TelephonyManager tm = app.getSystemService(TelephonyManager.class);
		shadowOf(tm).setSubscriberId("460001234567890");
		shadowOf(tm).setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
		settings = AntiTheftManager.getInstance(app);
		settings.setProtectionEnabled(true);
		settings.setSafePhone("13900000000");
		sms = shadowOf(SmsManager.getDefault());
	}

	private BootLockService start() {
		BootLockService service = Robolectric.buildService(BootLockService.class).create().startCommand(0, 1).get();
		shadowOf(Looper.getMainLooper()).idle();
		return service;
	}

	private void deliverSentResult(TextSmsParams sent, int resultCode) {
		Intent result = shadowOf(sent.getSentIntent()).getSavedIntent();
		app.sendOrderedBroadcast(result, null, null, null, resultCode, null, null);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void newSimSendsAlertToSafePhoneRetriedUntilSent() {
		settings.setImsi("");
		BootLockService service = start();

		TextSmsParams sent = sms.getLastSentTextMessageParams();
		assertEquals("13900000000", sent.getDestinationAddress());
		assertTrue(sent.getText().contains("460001234567890"));

		sms.clearLastSentTextMessageParams();
		deliverSentResult(sent, SmsManager.RESULT_ERROR_NO_SERVICE);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
		assertNull(sms.getLastSentTextMessageParams());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		sent = sms.getLastSentTextMessageParams();
		assertEquals("13900000000", sent.getDestinationAddress());

		deliverSentResult(sent, Activity.RESULT_OK);
		assertTrue(shadowOf(service).isStoppedBySelf());
		assertFalse(settings.isLockScreen());
	}

	@Test
	public void otherSimThanTheBoundOneLocks() {
		settings.setImsi("460009999999999");
		start();

		assertTrue(settings.isLockScreen());
		assertNull(sms.getLastSentTextMessageParams());
	}
}
