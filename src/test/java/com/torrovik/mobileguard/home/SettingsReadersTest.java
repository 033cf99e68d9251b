package com.torrovik.mobileguard.home;

import static com.torrovik.mobileguard.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torrovik.mobileguard.deskfloating.FlowFloatingView;
import com.torrovik.mobileguard.deskfloating.MemoryFloatingView;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.js.SecurityApplication;
import com.torrovik.mobileguard.service.NotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowService;

@RunWith(RobolectricTestRunner.class)
public class SettingsReadersTest {

	@Test
	public void notificationIconAndDeskWindowSwitchesAreActedOn() throws Exception {
		SecurityApplication app = (SecurityApplication) RuntimeEnvironment.getApplication();
		SecurityApplication.preload();
		waitFor("no start-up", () -> app.flowFloatingView != null);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(MemoryFloatingView.isShowing());
		assertTrue(FlowFloatingView.isWindowShown(app.flowFloatingView));
		MainSetActivity activity = Robolectric.setupActivity(MainSetActivity.class);

		NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
		ShadowService shadow = shadowOf(service);
		shadowOf(app).clearStartedServices();
		activity.findViewById(R.id.cbp_mainset_notification_icon).performClick();
		service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 1);
		assertTrue(shadow.isForegroundStopped());
		activity.findViewById(R.id.cbp_mainset_notification_icon).performClick();
		service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 2);
		assertFalse(shadow.isForegroundStopped());
		assertEquals(100, shadow.getLastForegroundNotificationId());

		activity.findViewById(R.id.cbp_mainset_desk_window_memory).performClick();
		assertFalse(MemoryFloatingView.isShowing());
		activity.findViewById(R.id.cbp_mainset_desk_window_memory).performClick();
		assertTrue(MemoryFloatingView.isShowing());

		activity.findViewById(R.id.cbp_mainset_desk_window_traffic).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(FlowFloatingView.isWindowShown(app.flowFloatingView));
		activity.findViewById(R.id.cbp_mainset_desk_window_traffic).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(FlowFloatingView.isWindowShown(app.flowFloatingView));
	}
}
