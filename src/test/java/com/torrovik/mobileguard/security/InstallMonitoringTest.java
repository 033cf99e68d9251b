package com.torrovik.mobileguard.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;

import com.torrovik.mobileguard.receiver.PackageAddReceiver;
import com.torrovik.mobileguard.service.PackageService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.VirusScanner;

/** A newly installed app is scanned; a dangerous one brings DialogActivity and 1222, a clean one 1223. */
@RunWith(RobolectricTestRunner.class)
public class InstallMonitoringTest {
	private Application app;
	private NotificationManager nm;

	@Before
	public void setUp() throws Exception {
		TestApks.reset();
		app = RuntimeEnvironment.getApplication();
		nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/** Installs the APK, lets PackageAddReceiver start PackageService, and waits until done says so. */
	private void install(String pkg, String label, java.util.concurrent.Callable<Boolean> done, String... entries)
			throws Exception {
		TestApks.register(app, TestApks.apk(TestApks.dir(), pkg, "a", entries), pkg, label, "a", true);
		shadowOf(app.getPackageManager()).setApplicationIcon(pkg, new ColorDrawable(Color.GREEN));
		new PackageAddReceiver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkg)));
		Intent start = shadowOf(app).getNextStartedService();
		assertEquals(PackageService.class.getName(), start.getComponent().getClassName());
		Robolectric.buildService(PackageService.class, start).create().startCommand(0, 1);
		for (int i = 0; i < 200 && !done.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
	}

	@Test
	public void dangerousInstallWarnsCleanInstallNotifies() throws Exception {
		TestApks.exec(VirusScanner.getInstance(app).getVirusDbPath(),
				"insert into black_res(virus_id, black_resource) values(?, ?)", 1, "assets/payload.bin");
		final Intent[] dialog = new Intent[1];
		install("com.example.danger", "风险", () -> (dialog[0] = shadowOf(app).getNextStartedActivity()) != null,
				"assets/payload.bin");
		assertEquals(DialogActivity.class.getName(), dialog[0].getComponent().getClassName());
		assertEquals("com.example.danger", EScanConfig.getInstance().getAppInstallVirusCurrentPackage());
		Robolectric.buildActivity(DialogActivity.class, dialog[0]).setup();
		assertNotNull(shadowOf(nm).getNotification(1222));
		assertNull(shadowOf(nm).getNotification(1223));

		install("com.example.clean", "干净", () -> shadowOf(nm).getNotification(1223) != null);
		assertNotNull(shadowOf(nm).getNotification(1223));
	}
}
