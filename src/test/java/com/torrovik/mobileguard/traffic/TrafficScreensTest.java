package com.torrovik.mobileguard.traffic;

import static com.torrovik.mobileguard.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.js.SecurityApplication;
import com.torrovik.mobileguard.tmsecure.common.ManagerCreator;
import com.torrovik.mobileguard.tmsecure.module.netsetting.FirewallManager;
import com.torrovik.mobileguard.traffic.service.HookRecorder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import unnamed.FileSizeFormatter;
import unnamed.TrafficConfig;
import unnamed.TrafficManager;
import unnamed.TrafficManagerJobsTest;

@RunWith(RobolectricTestRunner.class)
public class TrafficScreensTest {
	private static final long MB = 1024L * 1024L;
	private Application app;
	private TrafficManager manager;

	@Before
	public void setUp() {
		TrafficManagerJobsTest.freshTrafficStores();
		app = RuntimeEnvironment.getApplication();
		manager = TrafficManager.getInstance(app);
	}

	private static Dialog enter(String text) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.et_trans_plan)).setText(text);
		dialog.findViewById(R.id.btn_left).performClick();
		return dialog;
	}

	@Test
	public void homeShowsShareLeftTodayAndMonthRedWhenOverAndNoPlanOpensThePlanDialog() {
		manager.setMonthTotal(100L * MB);
		manager.setMonthUsed(30L * MB);
		manager.setDayUsed(2L * MB);
		ActivityController<TrafficWarmActivity> c = Robolectric.buildActivity(TrafficWarmActivity.class).setup();
		TrafficWarmActivity home = c.get();
		float shareLeft = ReflectionHelpers.getField(home.waterLineFirst.getChildAt(0), "target");
		assertEquals(0.7f, shareLeft, 0.001f);
		assertEquals(String.format(app.getString(R.string.traffic_main_day_used), FileSizeFormatter.formatFileSize(2L * MB)),
				home.dayUsedText.getText().toString());
		assertEquals(String.format(app.getString(R.string.traffic_main_surplus), FileSizeFormatter.formatFileSize(70L * MB)),
				home.surplusText.getText().toString());

		manager.setMonthUsed(120L * MB);
		c.pause().resume();
		assertEquals(String.format(app.getString(R.string.traffic_main_surplus_more), FileSizeFormatter.formatFileSize(20L * MB)),
				home.surplusText.getText().toString());
		assertEquals(0xffff0000, home.surplusText.getCurrentTextColor());

		manager.setMonthTotal(-1L);
		c.pause().resume();
		assertEquals(app.getString(R.string.traffic_month_null), home.surplusText.getText().toString());
		home.surplusText.performClick();
		assertFalse(enter("500").isShowing());
		assertEquals(500L * MB, manager.getMonthTotal());
		assertEquals(String.format(app.getString(R.string.traffic_main_surplus), FileSizeFormatter.formatFileSize(380L * MB)),
				home.surplusText.getText().toString());
	}

	@Test
	public void resumingTheHomeKeepsOneWavePerContainer() {
		manager.setMonthTotal(100L * MB);
		ActivityController<TrafficWarmActivity> c = Robolectric.buildActivity(TrafficWarmActivity.class).setup();
		c.pause().resume();
		assertEquals(1, c.get().waterLineFirst.getChildCount());
		assertEquals(1, c.get().waterLineSecond.getChildCount());
	}

	@Test
	public void aPlanTooLargeToCountIsRefusedWithTheToast() {
		manager.setMonthTotal(-1L);
		Robolectric.setupActivity(TrafficWarmActivity.class).surplusText.performClick();
		assertTrue(enter("3000000000").isShowing());
		assertEquals(app.getString(R.string.traffic_month_error_null), ShadowToast.getTextOfLatestToast());
		assertEquals(-1L, manager.getMonthTotal());
	}

	@Test
	public void settingsAreStoredUnderTheirKeysAndTheMeteringReadsThem() {
		TrafficSettingActivity settings = Robolectric.setupActivity(TrafficSettingActivity.class);
		settings.findViewById(R.id.cp_traffic_month).performClick();
		enter("100");
		settings.findViewById(R.id.cp_traffic_day).performClick();
		enter("1");
		settings.findViewById(R.id.cp_traffic_limit).performClick();
		Dialog limit = ShadowDialog.getLatestDialog();
		((SeekBar) limit.findViewById(R.id.sb_traffic_limit)).setProgress(50);
		limit.findViewById(R.id.btn_left).performClick();
		settings.findViewById(R.id.cp_traffic_settlement).performClick();
		Dialog date = ShadowDialog.getLatestDialog();
		date.findViewById(R.id.rb_traffic_settlement_last).performClick();
		date.findViewById(R.id.btn_left).performClick();
		settings.findViewById(R.id.cp_traffic_lock).performClick();

		TrafficConfig config = new TrafficConfig(app);
		assertEquals(100L * MB, config.getTotalForMonth());
		assertEquals(1L * MB, config.getDayWarnValue());
		assertEquals(50, config.getMonthWarn());
		assertEquals(31, config.getCloseDayForMonth());
		assertFalse(manager.isLockEnabled());

		ShadowTrafficStats.setMobileRxBytes(0);
		ShadowTrafficStats.setMobileTxBytes(0);
		HookRecorder service = Robolectric.buildService(HookRecorder.class).create().get();
		shadowOf(Looper.getMainLooper()).idle();
		ShadowTrafficStats.setMobileRxBytes((int) (2 * MB));// over the 1 MB day limit, under plan/30
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		assertEquals(1, service.dayWarnings);
		assertEquals(0, service.monthWarnings);
		ShadowTrafficStats.setMobileRxBytes((int) (51 * MB));// past 50% of the plan (the default 20% would wait for 80 MB)
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		assertEquals(1, service.monthWarnings);
	}

	@Test
	public void thePlanFieldTakesDigitsOnly() {
		Robolectric.setupActivity(TrafficSettingActivity.class).findViewById(R.id.cp_traffic_month).performClick();
		EditText input = (EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_trans_plan);
		input.onCreateInputConnection(new EditorInfo()).commitText("1.5G", 1);// typed on the keyboard
		assertEquals("15", input.getText().toString());
	}

	@Test
	public void aPlanTooLargeForAnIntIsRefusedWithTheErrorToast() {
		Robolectric.setupActivity(TrafficSettingActivity.class).findViewById(R.id.cp_traffic_month).performClick();
		assertTrue(enter("99999999999").isShowing());
		assertEquals(app.getString(R.string.traffic_month_error_null), ShadowToast.getTextOfLatestToast());
	}

	private TrafficControlActivity openControl() throws Exception {
		TrafficControlActivity control = Robolectric.setupActivity(TrafficControlActivity.class);
		waitFor(() -> TrafficControlActivity.getAppListView(control).getAdapter() != null);
		return control;
	}

	@Test
	@Config(shadows = UidTrafficStatsShadow.class)
	public void appSwitchesShowWhenTheFirewallAnswersElseTheRootTip() throws Exception {
		int uid = app.getApplicationInfo().uid;
		UidTrafficStatsShadow.UIDS.clear();
		UidTrafficStatsShadow.UIDS.put(uid, new long[]{6000L, 2000L});
		ListView list = TrafficControlActivity.getAppListView(openControl());
		View row = list.getAdapter().getView(0, null, list);
		CheckBox wifi = (CheckBox) row.findViewById(R.id.cb_wifi);
		assertEquals(View.VISIBLE, wifi.getVisibility());
		wifi.performClick();
		assertFalse(manager.isWifiAccessAllowed(uid));
		assertFalse(ManagerCreator.getManager(FirewallManager.class).isAccepted(uid, true));
		assertTrue(ManagerCreator.getManager(FirewallManager.class).isAccepted(uid, false));

		SecurityApplication.rootCheckMode = 1;
		try {
			TrafficControlActivity control = openControl();
			assertEquals(app.getString(R.string.root_no),
					((TextView) TrafficControlActivity.getTipView(control).findViewById(R.id.tip_title)).getText().toString());
			View plain = TrafficControlActivity.getAppListView(control).getAdapter().getView(0, null, list);
			assertEquals(View.GONE, plain.findViewById(R.id.cb_wifi).getVisibility());
		} finally {
			SecurityApplication.rootCheckMode = 0;
		}
	}
}
