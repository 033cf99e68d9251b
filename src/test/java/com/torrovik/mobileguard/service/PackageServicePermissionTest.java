package com.torrovik.mobileguard.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.torrovik.mobileguard.receiver.PackageAddReceiver;
import com.torrovik.mobileguard.security.EScanConfig;
import com.torrovik.mobileguard.tmsecure.common.ManagerCreator;
import com.torrovik.mobileguard.tmsecure.module.permission.PermissionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import unnamed.PermissionCache;

@RunWith(RobolectricTestRunner.class)
public class PackageServicePermissionTest {

	private static void packageEvent(Application app, String action) throws Exception {
		new PackageAddReceiver().onReceive(app, new Intent(action, Uri.parse("package:com.example.newapp")));
		Intent service = shadowOf(app).getNextStartedService();
		assertEquals(PackageService.class.getName(), service.getComponent().getClassName());
		Robolectric.buildService(PackageService.class, service).create().startCommand(0, 1);
		Thread.sleep(500); // PermissionInitTask2 / PermissionRemoveTask run on their own thread
	}

	@Test
	public void newAppGetsItsRowsOnAlwaysAskAndARemovedAppLeavesTheTable() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		EScanConfig.getInstance().setAppInstallMonitoring(false); // the virus scan of the new app is not this path
		PermissionCache.getInstance(); // loaded at start, before the install
		PackageInfo info = new PackageInfo();
		info.packageName = "com.example.newapp";
		info.requestedPermissions = new String[] { "android.permission.READ_CONTACTS", "android.permission.INTERNET" };
		ShadowPackageManager pm = shadowOf(app.getPackageManager());
		pm.installPackage(info);
		int uid = app.getPackageManager().getApplicationInfo("com.example.newapp", 0).uid;

		packageEvent(app, Intent.ACTION_PACKAGE_ADDED);
		assertEquals(2, PermissionCache.getInstance().findAppItem(uid).mRids[2]);
		assertEquals(2, ManagerCreator.getManager(PermissionManager.class).getVerdict(uid, 2));
		assertEquals(65535, PermissionCache.getInstance().findAppItem(uid).mRids[4]);

		pm.deletePackage("com.example.newapp");
		packageEvent(app, Intent.ACTION_PACKAGE_REMOVED);
		PermissionCache.instance = null;
		assertNull(PermissionCache.getInstance().findAppItem(uid));
	}
}
