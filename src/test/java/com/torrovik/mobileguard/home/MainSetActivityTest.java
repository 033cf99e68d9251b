package com.torrovik.mobileguard.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.pm.PackageManager;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.receiver.BootReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class MainSetActivityTest {

	@Test
	public void switchesStoreTheirKeysAndExitCancelOnlyClosesWhileConfirmExitsFully() {
		MainSetActivity activity = Robolectric.setupActivity(MainSetActivity.class);
		AppSettings settings = AppSettings.getInstance();
		ComponentName boot = new ComponentName(activity, BootReceiver.class);

		activity.findViewById(R.id.cbp_mainset_wificheak).performClick();
		assertFalse(settings.settings.getBoolean("wifi_switch_status", Boolean.TRUE));
		boolean bootOn = settings.isBootStartEnabled();
		activity.findViewById(R.id.cbp_mainset_bootstart).performClick();
		assertEquals(!bootOn, settings.isBootStartEnabled());
		assertEquals(bootOn ? PackageManager.COMPONENT_ENABLED_STATE_DISABLED : PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
				activity.getPackageManager().getComponentEnabledSetting(boot));

		activity.findViewById(R.id.btn_mainset_exit).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.btn_middle).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(settings.isExitAppFully());

		activity.findViewById(R.id.btn_mainset_exit).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();
		assertTrue(settings.isExitAppFully());
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, activity.getPackageManager().getComponentEnabledSetting(boot));
	}
}
