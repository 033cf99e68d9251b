package com.torrovik.mobileguard.optimize.module.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import unnamed.AppInfoDatabase;

@RunWith(RobolectricTestRunner.class)
public class PackageReceiverTest {

	@Test
	public void removedPackageLeavesNoCacheDirsNorApk() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		File sd = Environment.getExternalStorageDirectory();
		// the build's resource package is an archive of com.torrovik.mobileguard.js: it stands for the removed app's APK
		String pkg = "com.torrovik.mobileguard.js";
		File apk = new File(sd, "Download/guard.apk");
		apk.getParentFile().mkdirs();
		FileInputStream in = new FileInputStream("target/resources.ap_");
		FileOutputStream out = new FileOutputStream(apk);
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0;) out.write(buf, 0, n);
		in.close();
		out.close();
		File cache = new File(sd, "guard/cache");
		cache.mkdirs();
		new FileOutputStream(new File(cache, "a.tmp")).close();
		File other = new File(sd, "other.apk");
		new FileOutputStream(other).close();

		AppInfoDatabase.instance = new AppInfoDatabase(ctx);
		ContentValues row = new ContentValues();
		row.put("package_name", pkg);
		row.put("app_name", "卫士");
		row.put("cache_path", "guard/cache|guard/none");
		AppInfoDatabase.instance.database.insert("app_cache_info", null, row);

		Intent removed = new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + pkg));
		new PackageReceiver().onReceive(ctx, removed);
		for (int i = 0; i < 1000 && (apk.exists() || cache.exists()); i++) {
			Thread.sleep(20);
		}
		assertFalse(apk.exists());
		assertFalse(cache.exists());
		assertTrue(other.exists());
	}
}
