package com.torrovik.mobileguard.service;

import static com.torrovik.mobileguard.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.torrovik.mobileguard.home.dal.AppLockDal;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.privacy.AppWillOpenActivity;
import com.torrovik.mobileguard.privacy.AppWillOpenGestureActivity;
import com.torrovik.mobileguard.privacy.PrivacyPasswordTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.Collections;

import unnamed.DbUtils;
import unnamed.PreferencesHolder;

/**
 * 程序锁：加锁的应用到前台时弹出手势解锁，画对后放行，直到它离开前台
 */
@RunWith(RobolectricTestRunner.class)
public class WatchDogServiceTest {
	public static void front(Application app, String packageName) {
		ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(packageName, 1, new String[] { packageName });
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(info));
	}

	/** 等守护线程转一圈（它每秒看一次前台） */
	private static Intent nextLock(Application app) throws InterruptedException {
		Intent started = null;
		for (int i = 0; i < 200 && started == null; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			started = shadowOf(app).getNextStartedActivity();
		}
		return started;
	}

	@Test
	public void lockedAppInFrontBringsGestureLockAndRightGestureLetsItThrough() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		DbUtils.savePassword(app, PrivacyPasswordTest.raw(0, 1, 2, 5));
		PreferencesHolder.getDefaultPreferences(app).edit().putString("DiffYUser", "DiffYUser").commit();
		AppLockDal.getInstance(app).add("com.example.game");
		front(app, "com.example.game");
		ServiceController<WatchDogService> service = Robolectric.buildService(WatchDogService.class).create();

		Intent lock = nextLock(app);
		assertEquals(AppWillOpenGestureActivity.class.getName(), lock.getComponent().getClassName());
		assertEquals("com.example.game", lock.getStringExtra("packagename"));

		AppWillOpenGestureActivity gesture = Robolectric.buildActivity(AppWillOpenGestureActivity.class, lock).setup().visible().get();
		PrivacyPasswordTest.draw(gesture, 0, 1, 2, 5);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Collections.singletonList("com.example.game"), WatchDogService.getUnlockedPackages(service.get()));
		shadowOf(app).clearNextStartedActivities();
		assertNull(nextLock(app));

		front(app, "com.android.launcher");
		waitFor("still let through", () -> WatchDogService.getUnlockedPackages(service.get()).isEmpty());
		service.destroy();
	}

	@Test
	public void aSecondLockoutOfTheGestureLockLastsItsFullTime() {
		Application app = RuntimeEnvironment.getApplication();
		DbUtils.savePassword(app, PrivacyPasswordTest.raw(0, 1, 2, 5));
		Intent lock = new Intent(app, AppWillOpenGestureActivity.class).putExtra("packagename", "com.example.game");
		AppWillOpenGestureActivity gesture = Robolectric.buildActivity(AppWillOpenGestureActivity.class, lock).setup().visible().get();
		for (int round = 0; round < 2; round++) {
			for (int i = 0; i < 3; i++) {
				PrivacyPasswordTest.draw(gesture, 6, 7, 8, 5);
			}
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
			assertFalse(gesture.findViewById(R.id.privacy_gesture_pattern).isEnabled());
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(31));
			assertTrue(gesture.findViewById(R.id.privacy_gesture_pattern).isEnabled());
		}
	}

	@Test
	public void textPasswordUserGetsTheTextLockAndRightPasswordLetsItThrough() throws InterruptedException {
		Application app = RuntimeEnvironment.getApplication();
		DbUtils.savePassword(app, "1234");
		// PreferencesHolder keeps the previous test's preferences
		PreferencesHolder.getDefaultPreferences(app).edit().remove("DiffYUser").commit();
		AppLockDal.getInstance(app).add("com.example.chat");
		front(app, "com.example.chat");
		ServiceController<WatchDogService> service = Robolectric.buildService(WatchDogService.class).create();

		Intent lock = nextLock(app);
		assertEquals(AppWillOpenActivity.class.getName(), lock.getComponent().getClassName());
		AppWillOpenActivity text = Robolectric.buildActivity(AppWillOpenActivity.class, lock).setup().get();
		((EditText) text.findViewById(R.id.privacy_word_input)).setText("1234");
		text.findViewById(R.id.privacy_word_ok).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Collections.singletonList("com.example.chat"), WatchDogService.getUnlockedPackages(service.get()));
		service.destroy();
	}
}
