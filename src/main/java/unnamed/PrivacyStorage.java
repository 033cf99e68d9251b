package unnamed;

import android.content.Context;

import java.io.File;

/**
 * 隐私空间隐藏文件所在的目录
 */
public final class PrivacyStorage {
	public static File getHiddenDir(Context context) {
		return new File(context.getExternalFilesDir(null), ".privacy");
	}

	/** 确保隐藏目录存在 */
	public static void prepare(Context context) {
		getHiddenDir(context).mkdirs();
	}
}
