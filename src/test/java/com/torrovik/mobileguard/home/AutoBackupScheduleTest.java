package com.torrovik.mobileguard.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.service.BackupService;
import com.torrovik.mobileguard.service.NotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppSettings;
import unnamed.FactoryDialog;

@RunWith(RobolectricTestRunner.class)
public class AutoBackupScheduleTest {

	private static ShadowAlarmManager.ScheduledAlarm backupAlarm() {
		Application app = RuntimeEnvironment.getApplication();
		for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
			Intent saved = shadowOf(alarm.operation).getSavedIntent();
			if (saved.getComponent() != null && BackupService.class.getName().equals(saved.getComponent().getClassName())) {
				assertEquals("database_backup_command_cycle", saved.getAction());
				return alarm;
			}
		}
		return null;
	}

	/** The screen hands the schedule to NotificationService; a fresh service runs the command. */
	private static void runStartedNotificationService(BackupSettingsActivity activity) {
		Intent start = shadowOf(activity).getNextStartedService();
		assertEquals(NotificationService.class.getName(), start.getComponent().getClassName());
		NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
		service.onStartCommand(start, 0, 1);
	}

	@Test
	public void autoBackupOnOffAndItsCycleScheduleBackupService() {
		BackupSettingsActivity activity = Robolectric.setupActivity(BackupSettingsActivity.class);
		shadowOf(activity).clearStartedServices();

		activity.findViewById(R.id.data_auto_backup).performClick();
		assertFalse(AppSettings.getInstance().settings.getBoolean("auto_backup_enable", Boolean.TRUE));
		assertNull(backupAlarm());
		activity.findViewById(R.id.data_auto_backup).performClick();
		runStartedNotificationService(activity);
		assertEquals(14 * AlarmManager.INTERVAL_DAY, backupAlarm().getIntervalMs());

		activity.findViewById(R.id.backup_cycle).performClick();
		FactoryDialog dialog = (FactoryDialog) ShadowDialog.getLatestDialog();
		dialog.getListView().setItemChecked(0, true);
		dialog.findViewById(R.id.btn_left).performClick();
		runStartedNotificationService(activity);
		assertEquals(7 * AlarmManager.INTERVAL_DAY, backupAlarm().getIntervalMs());

		activity.findViewById(R.id.data_auto_backup).performClick();
		assertNull(backupAlarm());
	}
}
