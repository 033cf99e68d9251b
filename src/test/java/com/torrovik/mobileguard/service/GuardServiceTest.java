package com.torrovik.mobileguard.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.torrovik.mobileguard.harass.CleanSmsTool$CleanSmsReceiver;
import com.torrovik.mobileguard.receiver.AntitheSmsReceiver;
import com.torrovik.mobileguard.receiver.CallOutReceiver;
import com.torrovik.mobileguard.receiver.TABootReceiver;
import com.torrovik.mobileguard.receiver.TAScreenReceiver;
import com.torrovik.mobileguard.util.netstate.TANetworkStateReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowApplication;

import unnamed.NetBlockDataReceiver;

/**
 * The guard service registers each receiver and SMS observer once and arms the
 * 30-minute getNetBlockData alarm.
 */
@RunWith(RobolectricTestRunner.class)
public class GuardServiceTest {

	private static int receivers(Application app, Class<?> type) {
		int n = 0;
		for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
			n += type.isInstance(w.getBroadcastReceiver()) ? 1 : 0;
		}
		return n;
	}

	@Test
	public void createRegistersReceiversOnceAndArmsNetBlockAlarm() {
		Application app = RuntimeEnvironment.getApplication();
		Class<?>[] types = { SmsReceiver.class, AntitheSmsReceiver.class, CallOutReceiver.class,
				CleanSmsTool$CleanSmsReceiver.class, NetBlockDataReceiver.class, TANetworkStateReceiver.class,
				TABootReceiver.class, TAScreenReceiver.class };
		// the manifest's receivers are listed too: count what the service adds
		int[] before = new int[types.length];
		for (int i = 0; i < types.length; i++) {
			before[i] = receivers(app, types[i]);
		}
		Robolectric.buildService(GuardService.class).create();

		for (int i = 0; i < types.length; i++) {
			assertEquals(types[i].getName(), before[i] + 1, receivers(app, types[i]));
		}
		// SmsListener and SmsInterceptObserver
		assertEquals(2, shadowOf(app.getContentResolver()).getContentObservers(Uri.parse("content://sms/")).size());

		ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
		assertEquals(30 * 60 * 1000L, alarm.getIntervalMs());
		assertEquals("getNetBlockData", shadowOf(alarm.operation).getSavedIntent().getAction());
	}
}
