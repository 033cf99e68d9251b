package unnamed;

import android.content.Context;

/**
 * 隐私空间媒体（隐藏的照片、视频、文档）管理
 */
public final class MediaListManager {
	/** 记下新密码（与 DbUtils 同一处同一形式：编码后的串） */
	public static void savePassword(Context context, String encoded) {
		PreferencesHolder.getDefaultPreferences(context.getApplicationContext()).edit().putString(DbUtils.KEY_PASSWORD, encoded).commit();
	}
}
