package com.torrovik.mobileguard.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.torrovik.mobileguard.harass.engine.BadgeView;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.protect.dal.AccelerateRecordDal;
import com.torrovik.mobileguard.phonesteal.SettingLostpswActivity;
import com.torrovik.mobileguard.privacy.PrivacyGuideActivity;
import com.torrovik.mobileguard.service.GuardService;
import com.torrovik.mobileguard.toolkit.CaptureActivity;
import com.torrovik.mobileguard.toolkit.LightActivity;
import com.torrovik.mobileguard.toolkit.fileExplorer.FileExplorerTabActivity;
import com.torrovik.mobileguard.toolkit.flashRing.FlashRingActivity;
import com.torrovik.mobileguard.toolkit.gameacc.GameAccMainActivity;
import com.torrovik.mobileguard.toolkit.softManage.ui.SoftManagersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	// the home listener ignores a second click within 1 s of wall-clock time
	private static String opens(Activity a, int tile) throws InterruptedException {
		Thread.sleep(1100);
		a.findViewById(tile).performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		return next.getComponent().getClassName();
	}

	private static BadgeView badge(View root) {
		View prompt = root.findViewById(R.id.main_iv_prompt_info);
		ViewGroupSearch search = new ViewGroupSearch();
		return search.find(prompt.getRootView());
	}

	static class ViewGroupSearch {
		BadgeView find(View v) {
			if (v instanceof BadgeView)
				return (BadgeView) v;
			if (v instanceof android.view.ViewGroup)
				for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
					BadgeView b = find(((android.view.ViewGroup) v).getChildAt(i));
					if (b != null)
						return b;
				}
			return null;
		}
	}

	@Test
	public void badgeShowsTheBlockedCountOnBroadcastAndHidesAtZero() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		GuardService.unreadCallCount = 2;
		GuardService.unreadSmsCount = 3;
		activity.sendBroadcast(new Intent("com.mobile.guard.countreceiver"));
		shadowOf(Looper.getMainLooper()).idle();
		BadgeView badge = badge(activity.getWindow().getDecorView());
		assertEquals(View.VISIBLE, badge.getVisibility());
		assertEquals("5", ((TextView) badge).getText().toString());
		GuardService.unreadCallCount = 0;
		GuardService.unreadSmsCount = 0;
		activity.sendBroadcast(new Intent("com.mobile.guard.countreceiver"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, badge.getVisibility());
	}

	@Test
	public void tilesAndToolkitEntriesOpenTheirScreens() throws Exception {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		assertEquals(MobileZoneActivity.class.getName(), opens(activity, R.id.ll_mobile_guard));
		assertEquals(MainSetActivity.class.getName(), opens(activity, R.id.btn_mainactivity_more));
		assertEquals(SettingLostpswActivity.class.getName(), opens(activity, R.id.ll_phone_lost));
		assertEquals(PrivacyGuideActivity.class.getName(), opens(activity, R.id.ll_privacy_room));
		int[] entries = { R.id.ll_toolkit_light, R.id.ll_toolkit_code, R.id.ll_toolkit_softmanager, R.id.ll_toolkit_fileexplorer,
				R.id.ll_toolkit_flashRing, R.id.ll_toolkit_gameacc };
		Class<?>[] screens = { LightActivity.class, CaptureActivity.class, SoftManagersActivity.class, FileExplorerTabActivity.class,
				FlashRingActivity.class, GameAccMainActivity.class };
		for (int i = 0; i < entries.length; i++) {
			Thread.sleep(1100);
			activity.findViewById(R.id.ll_mobile_toolkit).performClick();
			Dialog toolkit = ShadowDialog.getLatestDialog();
			toolkit.findViewById(entries[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
			assertFalse(toolkit.isShowing());
		}
	}

	private static void waitFor(TextView view, String text) throws InterruptedException {
		for (int i = 0; i < 1000 && !text.contentEquals(view.getText()); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(text, view.getText().toString());
	}

	private static void optimiseOnce() throws Exception {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		TextView tip = (TextView) activity.findViewById(R.id.tv_scan_result_content);
		waitFor(tip, "手机性能有待优化！");
		Thread.sleep(1100);
		activity.findViewById(R.id.btn_main_optimize).performClick();
		waitFor(tip, "您的手机已经是最佳状态！");
		assertEquals("优化完成", ((TextView) activity.findViewById(R.id.btn_main_optimize)).getText().toString());
	}

	@Test
	public void optimiseKillsTheRunningAppAndCountsTodaysRunsInOneRow() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		PackageInfo info = new PackageInfo();
		info.packageName = "com.example.chat";
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = info.packageName;
		info.applicationInfo.sourceDir = "/data/app/com.example.chat.apk";
		shadowOf(ctx.getPackageManager()).installPackage(info);
		ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
		java.util.List<ActivityManager.RunningAppProcessInfo> procs = new java.util.ArrayList<ActivityManager.RunningAppProcessInfo>(am.getRunningAppProcesses());
		procs.add(new ActivityManager.RunningAppProcessInfo("com.example.chat", 501, new String[] { "com.example.chat" }));
		shadowOf(am).setProcesses(procs);

		optimiseOnce();
		assertEquals("com.example.chat", shadowOf(am).getBackgroundPackage());
		assertEquals(1, AccelerateRecordDal.getInstance(ctx).getAll().size());
		optimiseOnce();
		assertEquals(1, AccelerateRecordDal.getInstance(ctx).getAll().size());
		assertEquals(2, AccelerateRecordDal.getInstance(ctx).getAll().get(0).count);
	}
}
