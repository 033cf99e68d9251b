/*
 * Asks the PackageManager either for one app's UID or for every installed package that requests a
 * given permission. Both scan methods use the same loop: they walk each package's
 * requestedPermissions and add the package at its first exact match. getAppsWithPermission returns
 * name and UID pairs, logs any failure and returns whatever it had collected.
 * getPackagesWithPermission returns the PackageInfo objects themselves and lets exceptions reach
 * the caller.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;

import java.util.ArrayList;
import java.util.List;

public final class PermissionUtil {

	/**
	 * 获取应用程序UID
	 */
	public static int getAppUid(String packageName, Context context) {
		// 0 is returned when the package is not installed, so a caller cannot tell a missing
		// package from UID 0.
		int uid = 0;
		try {
			ApplicationInfo appinfo = context.getPackageManager().getApplicationInfo(packageName,
					PackageManager.GET_ACTIVITIES);
			uid = appinfo.uid;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return uid;
	}

	public static List<PermissionAppInfo> getAppsWithPermission(Context context, String permission) {
		List<PermissionAppInfo> infos = new ArrayList<PermissionAppInfo>();
		PackageManager pm = context.getPackageManager();
		try {
			List<PackageInfo> packinfos = pm.getInstalledPackages(4096);
			for (PackageInfo info : packinfos) {
				String[] premissions = info.requestedPermissions;
				// Packages that request no permissions have a null array and are skipped.
				if (premissions != null) {
					for (String premission : premissions) {
						if (permission.equals(premission)) {
							PermissionAppInfo appInfo = new PermissionAppInfo();
							appInfo.packageName = info.applicationInfo.packageName;
							appInfo.uid = info.applicationInfo.uid;
							infos.add(appInfo);
							// Stops at the first match, so a package that lists the permission
							// twice is still added only once.
							break;
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return infos;
	}

	public static List<PackageInfo> getPackagesWithPermission(Context context, String permission) {
		List<PackageInfo> infos = new ArrayList<PackageInfo>();
		PackageManager pm = context.getPackageManager();
		List<PackageInfo> packinfos = pm.getInstalledPackages(4096);
		for (PackageInfo info : packinfos) {
			String[] premissions = info.requestedPermissions;
			if (premissions != null) {
				for (String premission : premissions) {
					if (permission.equals(premission)) {
						infos.add(info);
						break;
					}
				}
			}
		}
		return infos;
	}
}
