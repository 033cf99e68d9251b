package com.torrovik.mobileguard.deskfloating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.torrovik.mobileguard.harass.HarassMainActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.protect.dal.AccelerateRecordDal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import unnamed.SystemInfo;

@RunWith(RobolectricTestRunner.class)
public class MemoryFloatingViewTest {

	@Test
	public void ballShowsUsageKeepsItsPlaceTapsOpenTheirScreenBlastCleansAndSwitchesOff() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// the singleton may hold another test's application (DeskFloatingActivity records through it)
		Field instance = MemoryFloatingView.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		MemoryFloatingView ball = MemoryFloatingView.getInstance(app);
		ball.show();
		shadowOf(Looper.getMainLooper()).idle();
		View window = MemoryFloatingView.getFloatingView();
		assertTrue(windows(app).contains(window));
		assertEquals(SystemInfo.getMemoryUsagePercent(app) + "%", ((TextView) window.findViewById(R.id.tv_memory_info)).getText().toString());

		// a tap opens the one-tap clean; after a blocked SMS it opens the SMS tab instead
		touch(window, MotionEvent.ACTION_DOWN, 100, 100);
		touch(window, MotionEvent.ACTION_UP, 105, 100);
		assertEquals(DeskFloatingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		app.sendBroadcast(new Intent("com.mobile.guard.countreceiver").putExtra("SmsNum", 1).putExtra("PhoneNum", 0));
		shadowOf(Looper.getMainLooper()).idle();
		touch(window, MotionEvent.ACTION_DOWN, 100, 100);
		touch(window, MotionEvent.ACTION_UP, 100, 100);
		assertEquals(HarassMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

		// a drag keeps its place
		touch(window, MotionEvent.ACTION_DOWN, 100, 100);
		touch(window, MotionEvent.ACTION_MOVE, 100, 200);
		touch(window, MotionEvent.ACTION_UP, 100, 200);
		SharedPreferences prefs = app.getSharedPreferences("floating_window_config", Context.MODE_PRIVATE);
		assertEquals(MemoryFloatingView.getWindowParams().x, prefs.getInt("memory_lastx", 0));
		assertEquals(MemoryFloatingView.getWindowParams().y, prefs.getInt("memory_lasty", 0));

		// released in the bottom zone: the blast plays and the running apps are cleaned and recorded
		touch(window, MotionEvent.ACTION_DOWN, 100, 100);
		touch(window, MotionEvent.ACTION_MOVE, 100, 350);
		touch(window, MotionEvent.ACTION_UP, 100, 350);
		assertEquals(View.VISIBLE, MemoryFloatingView.getBlastImage(ball).getVisibility());
		for (int i = 0; i < 1000 && ball.isCleaning; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(1, AccelerateRecordDal.getInstance(app).getByInterval(0, System.currentTimeMillis()).size());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.GONE, MemoryFloatingView.getAreaView(ball).getVisibility());

		// switched off and on twice
		for (int i = 0; i < 2; i++) {
			ball.hide();
			assertFalse(windows(app).contains(window));
			ball.show();
			assertTrue(windows(app).contains(window));
		}
	}

	static List<View> windows(Context context) {
		ShadowWindowManagerImpl shadow = Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE));
		return shadow.getViews();
	}

	static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}
}
