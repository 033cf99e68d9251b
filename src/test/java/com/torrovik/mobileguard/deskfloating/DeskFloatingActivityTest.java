package com.torrovik.mobileguard.deskfloating;

import static com.torrovik.mobileguard.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.torrovik.mobileguard.protect.dal.AccelerateRecordDal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeskFloatingActivityTest {

	@Test
	public void scansCleansShowsTheResultRecordsItAndClosesAfterThreeAndAHalfSeconds() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<ActivityManager.RunningAppProcessInfo>(am.getRunningAppProcesses());
		processes.add(new ActivityManager.RunningAppProcessInfo("com.example.game", 4321, new String[] { "com.example.game" }));
		shadowOf(am).setProcesses(processes);

		DeskFloatingActivity activity = Robolectric.buildActivity(DeskFloatingActivity.class, new Intent().putExtra("fromNotify", true)).setup().get();
		waitFor(() -> "清理完成".contentEquals(activity.statusText.getText()));
		assertEquals("清理完成", activity.statusText.getText().toString());
		assertEquals("0个", activity.countText.getText().toString());
		assertTrue(activity.availableText.getText().length() > 0);
		assertEquals(String.valueOf((int) DeskFloatingActivity.resultPercent), activity.percentText.getText().toString());
		assertEquals(1, AccelerateRecordDal.getInstance(app).getByInterval(0, System.currentTimeMillis()).size());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
		assertTrue(activity.isFinishing());
		assertEquals("action.receiver.memory.changed", shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1).getAction());
	}

	@Test
	public void withNothingToCleanItStillFinishesAndCloses() throws Exception {
		DeskFloatingActivity activity = Robolectric.buildActivity(DeskFloatingActivity.class).setup().get();
		waitFor(() -> "清理完成".contentEquals(activity.statusText.getText()));
		assertEquals("0个", activity.countText.getText().toString());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
		assertTrue(activity.isFinishing());
	}
}
