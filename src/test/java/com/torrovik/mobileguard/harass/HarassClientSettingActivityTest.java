package com.torrovik.mobileguard.harass;

import static com.torrovik.mobileguard.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.service.GuardService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.HarassSettings;

/**
 * Night intercept: turned on and given hours that hold the present time, the schedule
 * (GuardService's NightInterceptReceiver) puts the night rules in force.
 */
@RunWith(RobolectricTestRunner.class)
public class HarassClientSettingActivityTest {

	@Test
	public void nightInterceptWithHoursHoldingNowComesIntoForce() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		HarassSettings settings = HarassSettings.getInstance(app);
		HarassClientSettingActivity activity = Robolectric.setupActivity(HarassClientSettingActivity.class);

		activity.findViewById(R.id.intercept_in_night_toggle_cp).performClick();
		assertTrue(settings.isNightInterceptToggle());
		ServiceController<GuardService> guard = Robolectric.buildService(GuardService.class).create();
		deliverStarts(app, guard);

		activity.findViewById(R.id.intercept_in_night_time_setting_cp).performClick();
		SimpleDateFormat hhmm = new SimpleDateFormat("HH:mm");
		String start = hhmm.format(new Date(System.currentTimeMillis() - 3600000));
		String end = hhmm.format(new Date(System.currentTimeMillis() + 3600000));
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit1_f)).setText(start);
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit1_s)).setText(end);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();
		assertEquals(start, settings.getNightInterceptStartTime());
		assertEquals(end, settings.getNightInterceptEndTime());
		deliverStarts(app, guard);

		waitFor("night rules not in force", () -> settings.isNightInterceptTime()); // the schedule broadcasts from a Timer thread
	}

	/**
	 * Hands GuardService the start asked for, after the broadcasts sent before it, as the system
	 * does. Android keeps one registration per receiver and context however often it is
	 * registered (Robolectric would keep one per call), so queued starts are handed over once.
	 */
	private static void deliverStarts(Application app, ServiceController<GuardService> guard) {
		shadowOf(Looper.getMainLooper()).idle();
		Intent register = null;
		for (Intent start; (start = shadowOf(app).getNextStartedService()) != null;) {
			if (GuardService.class.getName().equals(start.getComponent().getClassName())) {
				register = start;
			}
		}
		assertNotNull(register);
		guard.withIntent(register).startCommand(0, 1);
	}
}
