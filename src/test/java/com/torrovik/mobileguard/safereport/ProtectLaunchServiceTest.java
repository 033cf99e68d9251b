package com.torrovik.mobileguard.safereport;

import static com.torrovik.mobileguard.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.torrovik.mobileguard.protect.dal.RunningRecordDal;
import com.torrovik.mobileguard.protect.entity.RunningRecordEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProtectLaunchServiceTest {

	static void foreground(String pkg) {
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(pkg, pkg + ".Main");
		ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
		shadowOf(am).setTasks(Collections.singletonList(task));
	}

	@Test
	public void recordsEachForegroundSessionWhenTheNextAppComesUp() throws Exception {
		ReportData.freshDatabase();
		ReportData.install("com.example.sms", "短信助手", "android.permission.READ_SMS", "android.permission.INTERNET");
		ReportData.install("com.example.map", "地图");
		ProtectLaunchService service = Robolectric.buildService(ProtectLaunchService.class).create().startCommand(0, 1).get();
		RunningRecordDal dal = RunningRecordDal.getInstance(service);

		foreground("com.example.sms");
		for (int i = 0; i < 200 && !"com.example.sms".equals(service.currentRecord.pacageName); i++) {
			Thread.sleep(100);
		}
		assertEquals("短信助手", service.currentRecord.appName);
		assertTrue(dal.getAll().isEmpty());

		foreground("com.example.map");
		List<RunningRecordEntry> records = dal.getAll();
		for (int i = 0; i < 200 && records.isEmpty(); i++) {
			Thread.sleep(100);
			records = dal.getAll();
		}
		assertEquals(1, records.size());
		RunningRecordEntry session = records.get(0);
		assertEquals("com.example.sms", session.pacageName);
		assertEquals("读取您手机或 SIM 卡上存储的短信。", session.permissions);
		assertTrue(session.startTime < session.endTime);

		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(service.monitoring);
	}

	@Test
	public void monitoringStartsAgainWhenTheScreenComesOnWithNoTaskListed() throws Exception {
		ProtectLaunchService service = Robolectric.buildService(ProtectLaunchService.class).create().get();
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		waitFor(() -> service.monitoring);
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(service.monitoring);
	}
}
