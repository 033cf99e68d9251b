package com.torrovik.mobileguard.traffic.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.receiver.TAScreenReceiver;
import com.torrovik.mobileguard.traffic.TrafficLockActivity;
import com.torrovik.mobileguard.traffic.TrafficLockScreenActivity;
import com.torrovik.mobileguard.traffic.UidTrafficStatsShadow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;

import unnamed.FileSizeFormatter;
import unnamed.TrafficConfig;
import unnamed.TrafficManager;
import unnamed.TrafficManagerJobsTest;

@RunWith(RobolectricTestRunner.class)
public class TrafficServiceTest {
	private static final long MB = 1024L * 1024L;
	private Application app;

	@Before
	public void setUp() {
		TrafficManagerJobsTest.freshTrafficStores();
		ReflectionHelpers.setStaticField(TAScreenReceiver.class, "listeners", new ArrayList<Object>());
		app = RuntimeEnvironment.getApplication();
	}

	private static void poll() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
	}

	@Test
	public void metersMobileGrowthWarnsOnceAndRollsOverDayAndMonth() {
		TrafficManager manager = TrafficManager.getInstance(app);
		manager.setMonthTotal(30L * MB);// day limit plan/30 = 1 MB, month warning at 80% = 24 MB
		ShadowTrafficStats.setMobileRxBytes(1000);
		ShadowTrafficStats.setMobileTxBytes(1000);
		HookRecorder service = Robolectric.buildService(HookRecorder.class).create().get();
		shadowOf(Looper.getMainLooper()).idle();

		ShadowTrafficStats.setMobileRxBytes(1000 + (int) (2 * MB));
		ShadowTrafficStats.setMobileTxBytes(1000 + 512 * 1024);
		poll();
		assertEquals(2 * MB + 512 * 1024, manager.getMonthRemaining());// today's use
		assertEquals(2 * MB + 512 * 1024, manager.getLastResetTime());// this month's use
		assertEquals(1, service.dayWarnings);
		assertEquals(0, service.monthWarnings);

		ShadowTrafficStats.setMobileRxBytes(1000 + (int) (25 * MB));
		poll();
		poll();
		assertEquals(1, service.dayWarnings);
		assertEquals(1, service.monthWarnings);

		TrafficConfig config = new TrafficConfig(app);
		Calendar yesterday = Calendar.getInstance();
		yesterday.add(Calendar.DAY_OF_YEAR, -1);
		manager.setSettlementDay(yesterday.get(Calendar.DAY_OF_MONTH));
		config.setStartRecordDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.DAY_OF_YEAR));
		poll();
		assertEquals(1, service.dayChanges);
		assertEquals(0L, manager.getMonthRemaining());
		assertEquals(25 * MB + 512 * 1024, manager.getLastResetTime());

		Calendar longAgo = Calendar.getInstance();
		longAgo.add(Calendar.DAY_OF_YEAR, -40);
		config.setStartRecordDate(longAgo.get(Calendar.YEAR), longAgo.get(Calendar.DAY_OF_YEAR));
		poll();
		assertEquals(1, service.monthChanges);
		assertEquals(0L, manager.getLastResetTime());
	}

	@Test
	@Config(shadows = UidTrafficStatsShadow.class)
	public void appsUsingDataWhileTheScreenIsOffAreRecordedAndListed() {
		int uid = app.getApplicationInfo().uid;
		UidTrafficStatsShadow.UIDS.put(uid, new long[]{5000L, 1000L});
		HookRecorder service = Robolectric.buildService(HookRecorder.class).create().get();
		TAScreenReceiver.register(app);
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(Looper.getMainLooper()).idle();

		UidTrafficStatsShadow.UIDS.put(uid, new long[]{305000L, 101000L});
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(400000L, service.lockTotal);
		assertEquals(app.getPackageName(), service.lockApps.get(0).getPackageName());

		ListView history = (ListView) Robolectric.setupActivity(TrafficLockActivity.class).findViewById(R.id.lv_traffic_list);
		assertEquals(1, history.getAdapter().getCount());
		TextView size = (TextView) history.getAdapter().getView(0, null, history).findViewById(R.id.traffic_size_tv);
		assertEquals(FileSizeFormatter.formatFileSize(400000L), size.getText().toString());

		Intent notified = new Intent(app, TrafficLockScreenActivity.class)
				.putExtra("lock", new ArrayList<Object>(service.lockApps)).putExtra("total", service.lockTotal);
		TrafficLockScreenActivity screen = Robolectric.buildActivity(TrafficLockScreenActivity.class, notified).setup().get();
		assertEquals(1, ((ListView) screen.findViewById(R.id.lv_traffic_list)).getAdapter().getCount());
		assertEquals(app.getString(R.string.traffic_lock_screen_total, FileSizeFormatter.formatFileSize(400000L)),
				((TextView) screen.findViewById(R.id.tv_traffic_list_head)).getText().toString());
	}
}
