package com.torrovik.mobileguard.privacy;

import static com.torrovik.mobileguard.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.torrovik.mobileguard.home.dal.AppLockDal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 程序锁列表：点未加锁的应用即加锁，记入 AppLockDal 并通知守护服务
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyApplockTest {
	@Test
	public void tappingAnUnlockedAppLocksIt() throws Exception {
		PackageInfo reader = new PackageInfo();
		reader.packageName = "com.example.reader";
		reader.applicationInfo = new ApplicationInfo();
		reader.applicationInfo.packageName = reader.packageName;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(reader);
		PrivacyApplockActivity applock = Robolectric.buildActivity(PrivacyApplockActivity.class).setup().get();
		waitFor(() -> find(applock, "com.example.reader") != null);
		int position = PrivacyApplockActivity.getUnlockedApps(applock).indexOf(find(applock, "com.example.reader"));
		shadowOf(applock.unlockedList).populateItems();
		shadowOf(applock.unlockedList).performItemClick(position);
		waitFor(() -> !PrivacyApplockActivity.getLockedApps(applock).isEmpty());
		assertTrue(AppLockDal.getInstance(applock).find("com.example.reader"));
		assertEquals("com.example.reader", PrivacyApplockActivity.getLockedApps(applock).get(0).path);
		assertEquals("com.torrovik.mobileguard.database.changed", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
	}

	@Test
	public void twoAppsTappedInQuickSuccessionBothMoveToTheLockedList() throws Exception {
		install("com.example.notes");
		install("com.example.music");
		PrivacyApplockActivity applock = Robolectric.buildActivity(PrivacyApplockActivity.class).setup().get();
		waitFor(() -> find(applock, "com.example.notes") != null && find(applock, "com.example.music") != null);
		unnamed.FileInfo notes = find(applock, "com.example.notes"), music = find(applock, "com.example.music");
		shadowOf(applock.unlockedList).populateItems();
		shadowOf(applock.unlockedList).performItemClick(PrivacyApplockActivity.getUnlockedApps(applock).indexOf(notes));
		shadowOf(applock.unlockedList).performItemClick(PrivacyApplockActivity.getUnlockedApps(applock).indexOf(music));
		waitFor(() -> PrivacyApplockActivity.getLockedApps(applock).containsAll(java.util.Arrays.asList(notes, music)));
		assertTrue(AppLockDal.getInstance(applock).find("com.example.music"));
	}

	@Test
	public void twoLockedAppsTappedInQuickSuccessionBothMoveToTheUnlockedList() throws Exception {
		for (String name : new String[] { "com.example.maps", "com.example.mail" }) {
			install(name);
			AppLockDal.getInstance(RuntimeEnvironment.getApplication()).add(name);
		}
		PrivacyApplockActivity applock = Robolectric.buildActivity(PrivacyApplockActivity.class).setup().get();
		waitFor(() -> PrivacyApplockActivity.getLockedApps(applock).size() == 2);
		shadowOf(applock.lockedList).populateItems();
		shadowOf(applock.lockedList).performItemClick(0);
		shadowOf(applock.lockedList).performItemClick(1);
		waitFor(() -> PrivacyApplockActivity.getLockedApps(applock).isEmpty());
		assertFalse(AppLockDal.getInstance(applock).find("com.example.mail"));
	}

	private static void install(String name) {
		PackageInfo info = new PackageInfo();
		info.packageName = name;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = name;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	private static unnamed.FileInfo find(PrivacyApplockActivity applock, String name) {
		for (unnamed.FileInfo info : PrivacyApplockActivity.getUnlockedApps(applock)) {
			if (name.equals(info.path)) {
				return info;
			}
		}
		return null;
	}
}
