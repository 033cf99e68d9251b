package com.torrovik.mobileguard.harass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.torrovik.mobileguard.js.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** SMS history auto-clean: switched on through its two dialogs it is stored and its alarm set. */
@RunWith(RobolectricTestRunner.class)
public class HarassNewSettingActivityTest {

	@Test
	public void smsAutoCleanIsStoredAndScheduledThenSwitchedOff() {
		HarassNewSettingActivity activity = Robolectric.setupActivity(HarassNewSettingActivity.class);
		SharedPreferences clean = activity.getSharedPreferences("smsCleanSet", Context.MODE_PRIVATE);

		activity.findViewById(R.id.cb_intercept_sms_remind).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.keep_two_months).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.rd_remind).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();
		assertTrue(clean.getBoolean("open_clean_sms", false));
		assertEquals(2, clean.getInt("sms_clean_time", 0));
		assertEquals(20, clean.getInt("sms_clean_type", 0));
		AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
		assertNotNull(shadowOf(alarms).getNextScheduledAlarm());

		activity.findViewById(R.id.cb_intercept_sms_remind).performClick();
		assertFalse(clean.getBoolean("open_clean_sms", true));
		assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());
	}
}
