package com.torrovik.mobileguard.rubbish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.List;

import unnamed.AppItem;

@RunWith(RobolectricTestRunner.class)
public class RubbishClearMainActivityTest {

	static void install(String pkg) {
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = pkg;
		info.applicationInfo.sourceDir = "/data/app/" + pkg + ".apk";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setApplicationIcon(pkg, new ColorDrawable(0xFF3366CC));
	}

	static void run(String pkg, int pid) {
		ActivityManager.RunningAppProcessInfo p = new ActivityManager.RunningAppProcessInfo(pkg, pid, new String[] { pkg });
		ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> list = new java.util.ArrayList<ActivityManager.RunningAppProcessInfo>(am.getRunningAppProcesses());
		list.add(p);
		shadowOf(am).setProcesses(list);
	}

	/** Lets the pool threads work and runs what they post to the UI thread, until the text shows. */
	static void waitFor(TextView view, String text) throws InterruptedException {
		for (int i = 0; i < 1000 && !text.contentEquals(view.getText()); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(text, view.getText().toString());
	}

	static List<String> names(List<AppItem> items) {
		String[] n = new String[items.size()];
		for (int i = 0; i < n.length; i++) {
			n[i] = items.get(i).path != null ? new File(items.get(i).path).getName() : items.get(i).packageName;
		}
		return Arrays.asList(n);
	}

	@Test
	public void scanFindsTheFourGroupsAndOneKeyCleanRemovesTheSelected() throws Exception {
		File sd = Environment.getExternalStorageDirectory();
		new File(sd, "Download").mkdirs();
		File apk = new File(sd, "Download/old.apk");
		FileOutputStream out = new FileOutputStream(apk);
		out.write("not a package".getBytes());
		out.close();
		File big = new File(sd, "movie.mp4");
		RandomAccessFile raf = new RandomAccessFile(big, "rw");
		raf.setLength(11L * 1024 * 1024);
		raf.close();
		File small = new File(sd, "note.txt");
		new FileOutputStream(small).close();
		install("com.example.game");
		run("com.example.game", 4242);

		RubbishClearMainActivity a = Robolectric.buildActivity(RubbishClearMainActivity.class).setup().get();
		waitFor(RubbishClearMainActivity.getStatusText(a), "扫描完成");

		List<List<AppItem>> groups = RubbishClearMainActivity.getChildLists(a);
		assertTrue(names(groups.get(0)).contains("com.example.game"));
		assertFalse(names(groups.get(0)).contains(a.getPackageName()));
		assertEquals(Arrays.asList("old.apk"), names(groups.get(2)));
		assertEquals("破损包", groups.get(2).get(0).name);
		assertEquals(Arrays.asList("movie.mp4"), names(groups.get(3)));
		assertEquals(100, RubbishClearMainActivity.getScanProgress(a));

		// the large file is not selected until tapped; the broken APK and the running app are
		RubbishClearMainActivity.getGroupAdapter(a).getChildView(3, 0, true, null, null).performClick();
		a.findViewById(R.id.rubbish_action).performClick();
		waitFor(RubbishClearMainActivity.getStatusText(a), "清理完成");

		assertFalse(apk.exists());
		assertFalse(big.exists());
		assertTrue(small.exists());
		assertEquals("com.example.game", shadowOf((ActivityManager) a.getSystemService(Context.ACTIVITY_SERVICE)).getBackgroundPackage());
		assertTrue(RubbishClearMainActivity.getResultText(a).getText().toString().matches("成功清理.+垃圾"));
	}
}
