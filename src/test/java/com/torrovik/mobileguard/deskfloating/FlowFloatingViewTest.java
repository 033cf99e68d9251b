package com.torrovik.mobileguard.deskfloating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTrafficStats;

import java.time.Duration;

import unnamed.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class FlowFloatingViewTest {

	@Test
	public void showsTheRateEveryThreeSecondsMovesWithTheFingerAndHidesOffline() {
		Application app = RuntimeEnvironment.getApplication();
		AppSettings.getInstance().settings.putBoolean("settings_desk_window_traffic", true);
		ShadowTrafficStats.setTotalRxBytes(1000);
		ShadowTrafficStats.setTotalTxBytes(0);
		FlowFloatingView flow = FlowFloatingView.getInstance(app);
		flow.show();
		shadowOf(Looper.getMainLooper()).idle();
		View window = FlowFloatingView.getFloatingView();
		assertTrue(MemoryFloatingViewTest.windows(app).contains(window));

		ShadowTrafficStats.setTotalRxBytes(4000);
		ShadowTrafficStats.setTotalTxBytes(3500);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals("2.1K/S", ((TextView) window.findViewById(R.id.tv_flow_info)).getText().toString());

		int x = FlowFloatingView.getWindowParams(flow).x;
		int y = FlowFloatingView.getWindowParams(flow).y;
		MemoryFloatingViewTest.touch(window, MotionEvent.ACTION_DOWN, 100, 100);
		MemoryFloatingViewTest.touch(window, MotionEvent.ACTION_MOVE, 60, 150);
		MemoryFloatingViewTest.touch(window, MotionEvent.ACTION_UP, 60, 150);
		assertEquals(x - 40, app.getSharedPreferences("flow_floating_window", Context.MODE_PRIVATE).getInt("flow_lastx", 0));
		assertEquals(y + 50, app.getSharedPreferences("flow_floating_window", Context.MODE_PRIVATE).getInt("flow_lasty", 0));

		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertFalse(MemoryFloatingViewTest.windows(app).contains(window));
	}
}
