package com.torrovik.mobileguard.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.RemoteViews;

import com.torrovik.mobileguard.dal.DatabaseHelper;
import com.torrovik.mobileguard.traffic.UidTrafficStatsShadow;
import com.torrovik.mobileguard.traffic.entity.SafereAppTrafficRecordEntity;
import com.torrovik.mobileguard.traffic.entity.SafereExceedPackageRecordEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import unnamed.TrafficConfig;
import unnamed.TrafficManager;
import unnamed.TrafficManagerJobsTest;

/** The traffic on/off broadcast switches metering and refreshes the notification; a new day writes the records. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = UidTrafficStatsShadow.class)
public class TrafficStatusReceiverTest {
	private static final long MB = 1024L * 1024L;

	private static void poll() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
	}

	@Test
	public void switchStopsAndRestartsMeteringAndANewDayWritesTheRecords() {
		TrafficManagerJobsTest.freshTrafficStores();
		Application app = RuntimeEnvironment.getApplication();
		PackageInfo browser = new PackageInfo();
		browser.packageName = "com.example.browser";
		browser.requestedPermissions = new String[]{"android.permission.INTERNET"};
		browser.applicationInfo = new ApplicationInfo();
		browser.applicationInfo.packageName = browser.packageName;
		browser.applicationInfo.uid = 10200;
		shadowOf(app.getPackageManager()).installPackage(browser);
		UidTrafficStatsShadow.UIDS.put(10200, new long[]{7000L, 3000L});
		TrafficManager manager = TrafficManager.getInstance(app);
		manager.setMonthTotal(30L * MB);// day limit plan/30 = 1 MB

		NotificationService service = Robolectric.buildService(NotificationService.class).create().startCommand(0, 1).get();
		poll();
		RemoteViews before = shadowOf(service).getLastForegroundNotification().contentView;
		app.sendBroadcast(new Intent("com.mobile.guard.trafficstatusreceiver").putExtra("trafficststus", false));
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(manager.isTrafficEnabled());
		assertNotSame(before, shadowOf(service).getLastForegroundNotification().contentView);
		UidTrafficStatsShadow.mobileRx = 5 * MB;
		poll();
		assertEquals(0L, manager.getMonthRemaining());

		app.sendBroadcast(new Intent("com.mobile.guard.trafficstatusreceiver").putExtra("trafficststus", true));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(manager.isTrafficEnabled());
		UidTrafficStatsShadow.mobileRx = 7 * MB;
		poll();
		assertEquals(2 * MB, manager.getMonthRemaining());

		Calendar yesterday = Calendar.getInstance();
		yesterday.add(Calendar.DAY_OF_YEAR, -1);
		manager.setSettlementDay(yesterday.get(Calendar.DAY_OF_MONTH));
		new TrafficConfig(app).setStartRecordDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.DAY_OF_YEAR));
		poll();
		List<SafereExceedPackageRecordEntity> records = DatabaseHelper.getInstance(app).query(SafereExceedPackageRecordEntity.class, null, null);
		assertEquals(2, records.size());// the day's use (flag 3) and the day limit passed (flag 1)
		assertEquals(2 * MB, records.get(0).getDay());
		List<SafereAppTrafficRecordEntity> ranking = DatabaseHelper.getInstance(app).query(SafereAppTrafficRecordEntity.class, null, null);
		assertEquals("com.example.browser", ranking.get(0).getPackageName());
	}
}
