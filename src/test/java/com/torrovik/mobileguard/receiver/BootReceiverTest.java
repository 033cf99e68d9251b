package com.torrovik.mobileguard.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.torrovik.mobileguard.js.SecurityApplication;
import com.torrovik.mobileguard.service.BootLockService;
import com.torrovik.mobileguard.service.GuardService;
import com.torrovik.mobileguard.service.NotificationService;
import com.torrovik.mobileguard.util.netstate.TANetworkStateReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;

import unnamed.AntiTheftManager;
import unnamed.AppSettings;

/**
 * Boot starts the guard and notification services, releases the start-up and arms the
 * anti-theft lock 15 s later; shutdown sets BootReceiver to the boot-start setting.
 */
@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {

	@Test
	public void bootStartsServicesAndLocksAfter15s() {
		Application app = RuntimeEnvironment.getApplication();
		AppSettings.getInstance().settings.putBoolean("settings_boot_start", true);
		AntiTheftManager.getInstance(app).setSwitch(true);
		ShadowApplication shadow = shadowOf(app);
		shadow.clearStartedServices();

		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(SecurityApplication.startupReleased);
		assertEquals(GuardService.class.getName(), shadow.getNextStartedService().getComponent().getClassName());
		assertEquals(NotificationService.class.getName(), shadow.getNextStartedService().getComponent().getClassName());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
		boolean locked = false;
		for (Intent started; (started = shadow.getNextStartedService()) != null;) {
			locked |= started.getComponent().getClassName().equals(BootLockService.class.getName());
		}
		assertTrue(locked);
	}

	@Test
	public void shutdownDisablesBootAndNetworkReceiversWhenBootStartOff() {
		Application app = RuntimeEnvironment.getApplication();
		AppSettings.getInstance().settings.putBoolean("settings_boot_start", false);

		app.sendBroadcast(new Intent(Intent.ACTION_SHUTDOWN));
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.getPackageManager()
				.getComponentEnabledSetting(new ComponentName(app, BootReceiver.class)));
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.getPackageManager()
				.getComponentEnabledSetting(new ComponentName(app, TANetworkStateReceiver.class)));
	}
}
