/*
 * Shared icon, label and package-name fields for app entries.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public class AppBaseInfo {
	/** 应用图标 */
	public Drawable mIcon;

	/** 应用名称 */
	public String mAppName;

	/** 应用包名 */
	public String mPackageName;

}
