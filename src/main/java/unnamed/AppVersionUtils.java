package unnamed;

import android.content.Context;
import android.content.pm.PackageManager.NameNotFoundException;

/**
 * 读取本应用的版本号
 */
public final class AppVersionUtils {
	public static int getVersionCode(Context context) throws NameNotFoundException {
		return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
	}

	public static String getVersionName(Context context) throws NameNotFoundException {
		return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
	}
}
