package unnamed;

import android.content.Context;

import com.torrovik.mobileguard.privacy.encryption.EncodeCommon;

import java.io.File;

/**
 * 隐私空间媒体（隐藏的照片、视频、文档）管理：隐藏时移入隐藏目录并用 EncodeCommon.bigfile 加密，
 * 查看或还原时解密成同目录下的原名文件
 */
public final class MediaListManager {
	public final Context context;
	public final PrivacyDao dao;

	public MediaListManager(Context context) {
		this.context = context.getApplicationContext();
		this.dao = new PrivacyDao(this.context);
	}

	/** 隐藏一个文件：移入隐藏目录、加密、记录 */
	public final boolean addFile(FileEntry2 entry) {
		PrivacyStorage.prepare(context);
		File dir = PrivacyStorage.getHiddenDir(context);
		File des = new File(dir, System.currentTimeMillis() + "_" + Math.abs(entry.path.hashCode()));
		if (!new File(entry.path).renameTo(des)) {
			return false;
		}
		EncodeCommon.bigfile(des.getAbsolutePath());
		dao.insertRecord(entry.type, entry.path, des.getAbsolutePath(), entry.name, dir.getAbsolutePath());
		return true;
	}

	/** 解密出可查看的文件（item.path）；已解密的不再处理 */
	public static DocumentItem resolveItem(DocumentItem item) {
		File des = new File(item.desPath);
		File named = new File(item.path);
		if (des.exists() && !named.exists()) {
			EncodeCommon.bigfile(des.getAbsolutePath());
			des.renameTo(named);
		}
		return item;
	}

	/** 查看过的文件重新加密藏好 */
	public static void removeItem(DocumentItem item) {
		File des = new File(item.desPath);
		File named = new File(item.path);
		if (named.exists() && named.renameTo(des)) {
			EncodeCommon.bigfile(des.getAbsolutePath());
		}
	}

	/** 记下新密码（与 DbUtils 同一处同一形式：编码后的串） */
	public static void savePassword(Context context, String encoded) {
		PreferencesHolder.getDefaultPreferences(context.getApplicationContext()).edit().putString(DbUtils.KEY_PASSWORD, encoded).commit();
	}
}
