/*
 * Reports whether a package is installed by asking the package manager for its info and treating
 * any exception as not installed.
 */
package unnamed;

import android.content.Context;

public final class PackageUtil {
	public static boolean isPackageInstalled(Context context,
			String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (Exception exception) {
			return false;
		}
	}
}
