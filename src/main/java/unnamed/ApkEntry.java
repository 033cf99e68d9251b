package unnamed;

import android.graphics.Bitmap;

/**
 * Apk文件
 */
public final class ApkEntry extends FileEntry {
	
	///// [apk清理部分]
	
	/** 包名 */
	public String packageName;
	
	/** 图标 */
	public Bitmap icon;
	
	/** apk的版本名 */
	public String versionName;
	
	/** apk是否可用 */
	public boolean valid;
	
	/** apk的版本号 */
	public Long versionCode;
	
	/** apk状态:1未安装或破损包,2已安装 */
	public int status;
	
}
