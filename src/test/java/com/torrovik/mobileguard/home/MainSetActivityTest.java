package com.torrovik.mobileguard.home;

import static com.torrovik.mobileguard.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.receiver.BootReceiver;
import com.torrovik.mobileguard.server.CloudServer;
import com.torrovik.mobileguard.service.DownService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import unnamed.AppSettings;
import unnamed.FactoryUpDialog;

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

	/** The update row asks the server; its newer version is offered, declined, then taken. */
	@Test
	public void updateRowOffersTheNewerVersionCancelStoresTheChoiceAndUpgradeStartsTheDownload() throws Exception {
		CloudServer server = new CloudServer().start(0).useAsServer();
		try {
			server.setLatestVersion("9.9.9", "最新版本：V9.9.9", "修复问题", "guard.apk", new byte[2048]);
			ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
			MainSetActivity activity = Robolectric.setupActivity(MainSetActivity.class);

			askForUpdate(activity);
			ShadowDialog.getLatestDialog().findViewById(R.id.btn_middle).performClick();
			assertFalse(MainSetActivity.getSettings(activity).getBoolean(MainSetActivity.downloadKey, true));

			askForUpdate(activity);
			ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();
			assertEquals(DownService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
		} finally {
			server.stop();
		}
	}

	@Test
	public void aShortVersionTextIsOfferedToo() throws Exception {
		CloudServer server = new CloudServer().start(0).useAsServer();
		try {
			server.setLatestVersion("9.9.9", "发现新版本", "修复问题", "guard.apk", new byte[2048]);
			ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
			askForUpdate(Robolectric.setupActivity(MainSetActivity.class));
		} finally {
			server.stop();
		}
	}

	/** Clicks the update row and waits for the server's offer, which replaces the loading dialog. */
	private static void askForUpdate(MainSetActivity activity) throws Exception {
		activity.findViewById(R.id.cbp_mainset_update).performClick();
		ProgressDialog loading = MainSetActivity.getProgressDialog(activity);
		assertTrue(loading.isShowing());
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof FactoryUpDialog && ShadowDialog.getLatestDialog().isShowing());
		assertFalse(loading.isShowing());
	}

	@Test
	public void aFailedUpdateCheckClosesTheLoadingDialog() throws Exception {
		new CloudServer().start(0).useAsServer().stop(); // nothing answers at the server's address
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		MainSetActivity activity = Robolectric.setupActivity(MainSetActivity.class);
		activity.findViewById(R.id.cbp_mainset_update).performClick();
		ProgressDialog loading = MainSetActivity.getProgressDialog(activity);
		assertTrue(loading.isShowing());
		waitFor(() -> !loading.isShowing());
	}
}
