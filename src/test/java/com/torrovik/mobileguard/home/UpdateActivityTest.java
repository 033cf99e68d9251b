package com.torrovik.mobileguard.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.torrovik.mobileguard.TAApplication;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.server.CloudServer;
import com.torrovik.mobileguard.service.DownService;

import java.io.File;
import java.nio.file.Files;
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

import unnamed.CloudSyncClient;
import unnamed.ContactSnapshot;
import unnamed.FactoryUpDialog;
import unnamed.HarassRequestBuilder;
import unnamed.HttpResponseHandler;
import unnamed.ServerJsonParser;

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

	private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(10)) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** The offer as NotificationService's weekly check receives it from the server. */
	private UpdateActivity openOffer() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		AtomicReference<String> reply = new AtomicReference<String>();
		CloudSyncClient.getInstance().uploadJson(HarassRequestBuilder.buildVersionCheckRequest(app, "01"),
				new HttpResponseHandler() {
					@Override
					public void onSuccess(String content) {
						reply.set(content);
					}
				});
		idleUntil(() -> reply.get() != null);
		ContactSnapshot offer = ServerJsonParser.parseUpdateInfo(reply.get());
		return Robolectric.buildActivity(UpdateActivity.class, new Intent().putExtra("UPSAFT", offer)).setup().get();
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
		idleUntil(() -> {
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
		idleUntil(() -> !TAApplication.getInstance().getPreferenceStore().getBoolean(MainSetActivity.downloadKey, true));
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
