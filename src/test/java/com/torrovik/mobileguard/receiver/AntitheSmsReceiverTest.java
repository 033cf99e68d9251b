package com.torrovik.mobileguard.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.telephony.SmsManager;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;

import unnamed.AntiTheftManager;

/**
 * An SMS "锁屏#<password>" with protection on is taken from the ordered SMS broadcast, sets the lock flag
 * and is answered once; the same SMS again is skipped; other messages go on to the SMS app.
 */
@RunWith(RobolectricTestRunner.class)
public class AntitheSmsReceiverTest {
	private int smsAppCount;

	/** SMS-DELIVER PDU (GSM), UCS-2 text, sent 2026-12-16 01:0<minute>:00 UTC */
	private static byte[] pdu(String from, String body, int minute) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(0x00);
		out.write(0x04);
		String digits = from.replace("+", "");
		out.write(digits.length());
		out.write(0x91);
		String padded = digits.length() % 2 == 0 ? digits : digits + "F";
		for (int i = 0; i < padded.length(); i += 2) {
			out.write(Integer.parseInt("" + padded.charAt(i + 1) + padded.charAt(i), 16));
		}
		out.write(0x00);
		out.write(0x08);
		byte[] scts = { 0x62, 0x21, 0x61, 0x10, (byte) (minute << 4), 0x00, 0x00 };
		out.write(scts, 0, scts.length);
		byte[] ud = body.getBytes(StandardCharsets.UTF_16BE);
		out.write(ud.length);
		out.write(ud, 0, ud.length);
		return out.toByteArray();
	}

	private void deliver(Application app, byte[] pdu) {
		Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED");
		intent.putExtra("pdus", new Object[] { pdu });
		intent.putExtra("format", "3gpp");
		app.sendOrderedBroadcast(intent, null);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void lockCommandLocksOncePerMessageOthersPass() {
		Application app = RuntimeEnvironment.getApplication();
		AntiTheftManager settings = AntiTheftManager.getInstance(app);
		settings.setProtectionEnabled(true);
		settings.setPassword("1234");
		IntentFilter high = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
		high.setPriority(Integer.MAX_VALUE);
		app.registerReceiver(new AntitheSmsReceiver(), high);
		app.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				smsAppCount++;
			}
		}, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
		ShadowSmsManager sms = shadowOf(SmsManager.getDefault());

		deliver(app, pdu("+8613800138000", "晚上一起吃饭", 0));
		assertEquals(1, smsAppCount);
		assertFalse(settings.isLockScreen());

		byte[] command = pdu("+8613800138000", "锁屏#1234", 1);
		deliver(app, command);
		assertEquals(1, smsAppCount);
		assertTrue(settings.isLockScreen());
		assertEquals("13800138000", sms.getLastSentTextMessageParams().getDestinationAddress());

		settings.setLockScreen(false);
		sms.clearLastSentTextMessageParams();
		deliver(app, command);
		assertFalse(settings.isLockScreen());
		assertNull(sms.getLastSentTextMessageParams());
	}
}
