package com.torrovik.mobileguard.harass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.torrovik.mobileguard.harass.dal.SmsHistoryDal;
import com.torrovik.mobileguard.harass.entity.SmsHistoryEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * SMS history auto-clean: the action_sms_clean alarm reaches the receiver GuardService
 * registers; type 10 deletes what is older than the kept month and sets the next alarm, type 20
 * opens the confirmation screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CleanSmsToolTest {

	@Test
	public void alarmCleansOldBlockedSmsOrAsksFirst() {
		Application app = RuntimeEnvironment.getApplication();
		app.getSharedPreferences("smsCleanSet", Context.MODE_PRIVATE).edit()
				.putBoolean("open_clean_sms", true).putInt("sms_clean_time", 1)
				.putInt("sms_clean_type", 10).commit();
		SmsHistoryDal history = SmsHistoryDal.getInstance(app);
		long day = 24L * 60 * 60 * 1000;
		history.insert(new SmsHistoryEntity("13600000001", System.currentTimeMillis() - 40 * day, "旧", 0, 1));
		history.insert(new SmsHistoryEntity("13600000002", System.currentTimeMillis() - day, "新", 0, 1));
		IntentFilter filter = new IntentFilter("action_sms_clean");
		app.registerReceiver(new CleanSmsTool$CleanSmsReceiver(), filter);

		app.sendBroadcast(new Intent("action_sms_clean"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, history.getByNumber("13600000001").size());
		assertEquals(1, history.getByNumber("13600000002").size());
		assertNotNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());

		app.getSharedPreferences("smsCleanSet", Context.MODE_PRIVATE).edit().putInt("sms_clean_type", 20).commit();
		app.sendBroadcast(new Intent("action_sms_clean"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(HarassCleanSmsActivity.class.getName(),
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}
}
