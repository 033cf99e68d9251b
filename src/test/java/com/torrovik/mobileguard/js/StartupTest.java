package com.torrovik.mobileguard.js;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.torrovik.mobileguard.receiver.CallOutReceiver;
import com.torrovik.mobileguard.receiver.PackageAddReceiver;
import com.torrovik.mobileguard.safereport.ProtectLaunchService;
import com.torrovik.mobileguard.service.GuardService;
import com.torrovik.mobileguard.service.NotificationService;
import com.torrovik.mobileguard.service.WatchDogService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

import unnamed.StartupWaiter;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

	@Test(timeout = 60000)
	public void aReleaseBeforeTheWaitStartsTheServicesAndRegistersTheReceivers() {
		SecurityApplication app = SecurityApplication.getInstance();
		SecurityApplication.preload();
		new StartupWaiter(app).run(); // a waiter that comes after the release must not block
		shadowOf(Looper.getMainLooper()).idle();

		List<String> started = new ArrayList<String>();
		Intent guard = null;
		for (Intent i; (i = shadowOf(app).getNextStartedService()) != null;) {
			started.add(i.getComponent().getClassName());
			if (guard == null && GuardService.class.getName().equals(i.getComponent().getClassName())) guard = i;
		}
		for (Class<?> c : new Class<?>[] { GuardService.class, NotificationService.class, ProtectLaunchService.class, WatchDogService.class }) {
			assertTrue(c.getName(), started.contains(c.getName()));
		}
		Robolectric.buildService(GuardService.class, guard).create().startCommand(0, 1);
		List<Class<?>> receivers = new ArrayList<Class<?>>();
		for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
			receivers.add(w.getBroadcastReceiver().getClass());
		}
		assertTrue(receivers.contains(PackageAddReceiver.class));
		assertTrue(receivers.contains(CallOutReceiver.class));
	}
}
