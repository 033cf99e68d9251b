package com.torrovik.mobileguard.safereport;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;

import com.torrovik.mobileguard.dal.DatabaseHelper;
import com.torrovik.mobileguard.protect.dal.AccelerateRecordDal;
import com.torrovik.mobileguard.protect.dal.InstallRecordDal;
import com.torrovik.mobileguard.protect.dal.RunningRecordDal;
import com.torrovik.mobileguard.protect.dal.VirusRecordDal;
import com.torrovik.mobileguard.traffic.dal.SafereAppTrafficRecordDal;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import unnamed.DateUtils;
import unnamed.SafereAppTrafficRecordManager;

/** Test set-up shared by the safe-report tests: a fresh database and the report's day. */
final class ReportData {
	static final long DAY = 86400000L;

	/** The DALs are singletons holding the previous test's database. */
	static void freshDatabase() {
		for (Class<?> c : new Class<?>[] { DatabaseHelper.class, RunningRecordDal.class, InstallRecordDal.class, VirusRecordDal.class,
				AccelerateRecordDal.class, SafereAppTrafficRecordDal.class, SafereAppTrafficRecordManager.class }) {
			ReflectionHelpers.setStaticField(c, "instance", null);
		}
	}

	/** 10:00 of the day daysAgo days back. */
	static long at10(int daysAgo) {
		return DateUtils.getDayStart(System.currentTimeMillis() - daysAgo * DAY).getTimeInMillis() + 10 * 3600000L;
	}

	/** The day a report row hands to its detail screen. */
	static void pickDay(long time) {
		RuntimeEnvironment.getApplication().getSharedPreferences("timepicker", 0).edit().putLong("time", time).commit();
	}

	static void install(String pkg, String label, String... permissions) {
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		info.versionName = "1.0";
		info.requestedPermissions = permissions;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = pkg;
		info.applicationInfo.name = label;
		info.applicationInfo.nonLocalizedLabel = label;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setApplicationIcon(pkg, new ColorDrawable(0xFF3366CC));
	}
}
