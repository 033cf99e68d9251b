/*
 * Holds the resource id that ApkScanner decodes as the icon for invalid apk files.
 */
package unnamed;

public final class IconResources {
	///// [apk清理部分]
	/** 破损apk的默认图标 */
	public static final int BROKEN_APK_ICON;
	
	static {
		BROKEN_APK_ICON = 2130837769;		
	}
}
