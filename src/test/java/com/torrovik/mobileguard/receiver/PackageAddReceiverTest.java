package com.torrovik.mobileguard.receiver;

import static com.torrovik.mobileguard.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.torrovik.mobileguard.security.dal.InstallAppDal;
import com.torrovik.mobileguard.security.entry.InstallAppEntry;
import com.torrovik.mobileguard.service.PackageService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * An installed app is scanned and notified; a removed app's records go and
 * PACKAGE_UPDATE is sent locally.
 */
@RunWith(RobolectricTestRunner.class)
public class PackageAddReceiverTest {
	private static final String PKG = "com.example.game";

	/** Delivers the broadcast and runs the PackageService start it asks for. */
	private static void deliver(Application app, String action) {
		shadowOf(app).clearStartedServices();
		new PackageAddReceiver().onReceive(app, new Intent(action, Uri.parse("package:" + PKG)));
		Intent start = shadowOf(app).getNextStartedService();
		assertEquals(PackageService.class.getName(), start.getComponent().getClassName());
		Robolectric.buildService(PackageService.class, start).create().startCommand(0, 1);
	}

	@Test
	public void installedAppIsScannedAndNotified() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		PackageInfo info = new PackageInfo();
		info.packageName = PKG;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = PKG;
		info.applicationInfo.sourceDir = new File("target/resources.ap_").getAbsolutePath();
		info.applicationInfo.nonLocalizedLabel = "游戏";
		shadowOf(app.getPackageManager()).installPackage(info);
		shadowOf(app.getPackageManager()).setApplicationIcon(PKG, new ColorDrawable());

		deliver(app, Intent.ACTION_PACKAGE_ADDED);
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		waitFor(() -> !shadowOf(nm).getAllNotifications().isEmpty());
		assertNotNull(shadowOf(nm).getNotification(1223));
	}

	@Test
	public void removedAppLeavesNoRecordAndIsAnnounced() {
		Application app = RuntimeEnvironment.getApplication();
		InstallAppEntry entry = new InstallAppEntry();
		entry.package_Name = PKG;
		InstallAppDal.getInstance(app).addInstallApp(entry);
		final List<String> updates = new ArrayList<String>();
		LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				updates.add(intent.getStringExtra("packageName"));
			}
		}, new IntentFilter("com.torrovik.mobileguard.PACKAGE_UPDATE"));

		deliver(app, Intent.ACTION_PACKAGE_REMOVED);
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(InstallAppDal.getInstance(app).getInstallAppList().isEmpty());
		assertEquals(1, updates.size());
	}

	@Test
	public void updatedAppIsNotTreatedAsRemoved() {
		Application app = RuntimeEnvironment.getApplication();
		new PackageAddReceiver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + PKG))
				.putExtra(Intent.EXTRA_REPLACING, true));
		assertNull(shadowOf(app).getNextStartedService());
	}
}
