package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.torrovik.mobileguard.tmsecure.module.permission.PermissionManager;

/**
 * 权限管理模块启动时的状态：上下文、"permission" 配置文件和权限管理器
 */
public final class PermissionController {
	Context context;
	SharedPreferences preferences;
	PermissionManager manager;

	/**
	 * 初始化由 PermissionInitTask 在定时器里完成，这里没有别的要启动
	 */
	static void start() {
	}
}
