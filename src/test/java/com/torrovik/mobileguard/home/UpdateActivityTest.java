package com.torrovik.mobileguard.home;

import static com.torrovik.mobileguard.Waits.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.torrovik.mobileguard.TAApplication;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.server.CloudServer;
import com.torrovik.mobileguard.service.DownService;
import com.torrovik.mobileguard.service.NotificationService;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import unnamed.FactoryUpDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateActivityTest {
	private CloudServer server;
	private final byte[] apk = new byte[48 * 1024];

	@Before
	public void setUp() throws Exception {
		server = new CloudServer().start(0).useAsServer();
		new Random(3).nextBytes(apk);
		server.setLatestVersion("9.9.9", "最新版本：V9.9.9", "修复问题\r\n提升速度", "guard.apk", apk);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** NotificationService's weekly check finds the newer version and notifies it; the notification opens the offer. */
	private UpdateActivity openOffer() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
		TAApplication.getInstance().getPreferenceStore().putInt(MainSetActivity.autoUpdateDateKey, today - 7); // a week ago
		Robolectric.buildService(NotificationService.class).create();
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		waitFor(() -> shadowOf(nm).getNotification(1561) != null);
		assertEquals(today, TAApplication.getInstance().getPreferenceStore().getInt(MainSetActivity.autoUpdateDateKey, 0));
		Intent open = shadowOf(shadowOf(nm).getNotification(1561).contentIntent).getSavedIntent();
		return Robolectric.buildActivity(UpdateActivity.class, open).setup().get();
	}

	@Test
	public void upgradeNowDownloadsTheNewVersionWithProgressAndOffersToInstallIt() throws Exception {
		UpdateActivity activity = openOffer();
		FactoryUpDialog offer = (FactoryUpDialog) ShadowDialog.getLatestDialog();
		offer.findViewById(R.id.btn_left).performClick();
		Intent start = shadowOf(activity).getNextStartedService();
		assertEquals(DownService.class.getName(), start.getComponent().getClassName());

		DownService service = Robolectric.buildService(DownService.class, start).create().startCommand(0, 1).get();
		Application app = RuntimeEnvironment.getApplication();
		AtomicReference<Intent> install = new AtomicReference<Intent>();
		waitFor(() -> {
			Intent next = shadowOf(app).getNextStartedActivity();
			if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) {
				install.set(next);
			}
			return install.get() != null;
		});
		assertEquals(100, DownService.getProgressBar(service).getProgress());
		Uri apkUri = install.get().getData();
		assertEquals("application/vnd.android.package-archive", install.get().getType());
		assertArrayEquals(apk, Files.readAllBytes(new File(apkUri.getPath()).toPath()));
		// the download's completion runs on its worker thread: the flag is stored just after the install is offered
		waitFor(() -> !TAApplication.getInstance().getPreferenceStore().getBoolean(MainSetActivity.downloadKey, true));
		assertFalse(TAApplication.getInstance().getPreferenceStore().getBoolean(MainSetActivity.downloadKey, true));
	}

	@Test
	public void cancelUpgradeStoresTheChoiceAndCloses() throws Exception {
		UpdateActivity activity = openOffer();
		assertTrue(TAApplication.getInstance().getPreferenceStore().getBoolean(MainSetActivity.downloadKey, false));
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_middle).performClick();
		assertFalse(TAApplication.getInstance().getPreferenceStore().getBoolean(MainSetActivity.downloadKey, true));
		assertTrue(activity.isFinishing());
	}
}
