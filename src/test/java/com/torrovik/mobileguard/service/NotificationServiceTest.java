package com.torrovik.mobileguard.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.torrovik.mobileguard.deskfloating.DeskFloatingActivity;
import com.torrovik.mobileguard.harass.HarassMainActivity;
import com.torrovik.mobileguard.home.MainActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.rubbish.RubbishClearMainActivity;
import com.torrovik.mobileguard.toolkit.LightActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import unnamed.FlashController;

/**
 * Every start refreshes the badge (com.mobile.guard.countreceiver) but the virus-update receiver is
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

	/** The ongoing notification's buttons, each clicked on the notification's own views. */
	@Test
	public void notificationButtonsDoWhatTheySay() {
		Application app = RuntimeEnvironment.getApplication();
		LightActivityTest.addCamera();
		GuardService.unreadSmsCount = 1;
		GuardService.unreadCallCount = 1;
		ServiceController<NotificationService> c = Robolectric.buildService(NotificationService.class).create().startCommand(0, 1);
		View views = shadowOf(c.get()).getLastForegroundNotification().contentView.apply(app, new FrameLayout(app));

		click(views, R.id.short_ll_light);
		assertTrue(FlashController.torchOn);
		assertEquals(RubbishClearMainActivity.class.getName(), click(views, R.id.short_ll_clean_rb).getComponent().getClassName());
		Intent speed = click(views, R.id.short_ll_to_speed);
		assertEquals(DeskFloatingActivity.class.getName(), speed.getComponent().getClassName());
		assertTrue(speed.getBooleanExtra("fromNotify", false));
		click(views, R.id.short_ll_ring_flash);
		assertTrue(app.getSharedPreferences("flashLed", 0).getBoolean("isCommingFlash", false));
		c.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
		assertEquals("来电闪光已开启", ShadowToast.getTextOfLatestToast());
		assertEquals(MainActivity.class.getName(), click(views, R.id.icon_notification).getComponent().getClassName());
		Intent calls = click(views, R.id.ll_call);
		assertEquals(HarassMainActivity.class.getName(), calls.getComponent().getClassName());
		assertEquals(8, calls.getIntExtra("call", 0));
		assertEquals(9, click(views, R.id.ll_sms).getIntExtra("sms", 0));
	}

	/** Clicks the view and returns the Activity it starts, if any. */
	private static Intent click(View views, int id) {
		views.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}
}
