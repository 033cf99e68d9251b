package com.torrovik.mobileguard.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * Issue 4 job 2: every start refreshes the badge (com.mobile.guard.countreceiver) but the virus-update receiver is
 * registered once, and goes with the service.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {

	@Test
	public void registersItsReceiverOnceAndSendsTheCount() {
		Application app = RuntimeEnvironment.getApplication();
		GuardService.unreadSmsCount = 2;
		ServiceController<NotificationService> c = Robolectric.buildService(NotificationService.class).create();
		c.startCommand(0, 1);
		c.startCommand(0, 2);
		Intent update = new Intent("wifi_update_virus_db_action");
		assertEquals(1, shadowOf(app).getReceiversForIntent(update).size());
		Intent count = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
		assertEquals("com.mobile.guard.countreceiver", count.getAction());
		assertEquals(2, count.getIntExtra("SmsNum", -1));
		c.destroy();
		assertTrue(shadowOf(app).getReceiversForIntent(update).isEmpty());
	}
}
