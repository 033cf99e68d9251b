package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;

/**
 * The installed app's version name and code.
 */
public final class AppVersionUtils {

	private static PackageInfo info(Context context) throws NameNotFoundException {
		return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
	}

	public static String getVersionName(Context context) throws NameNotFoundException {
		return info(context).versionName;
	}

	public static int getVersionCode(Context context) throws NameNotFoundException {
		return info(context).versionCode;
	}
}
