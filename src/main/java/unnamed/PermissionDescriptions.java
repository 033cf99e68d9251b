/*
 * Static lookup from Android permission names to Chinese description strings, filled once by the
 * static initializer when the class loads.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * 权限名称到说明文字的映射
 * Maps permission names to their descriptions
 */
public final class PermissionDescriptions {
	private static Map<String, String> descriptions = new HashMap<String, String>();
	static {
		descriptions.put("android.permission.READ_SMS",
				"读取您手机或 SIM 卡上存储的短信。");
		descriptions.put("android.permission.SEND_SMS", "允许应用程序发送短信。");
		descriptions.put("android.permission.READ_CONTACTS",
				"读取您手机上存储的联系人的信息。");
		descriptions.put("android.permission.CHANGE_NETWORK_STATE", "修改网络连接状态。");
		descriptions.put("android.permission.ACCESS_COARSE_LOCATION",
				"获取您的大致位置信息。");
		descriptions.put("android.permission.READ_CALL_LOG", "读取手机的通话记录。");
		// This key was already put above, so this text replaces the first one; the map ends with
		// twelve keys.
		descriptions
				.put("android.permission.CHANGE_NETWORK_STATE", "更改网络连接状态。");
		descriptions.put("android.permission.CALL_PHONE",
				"手机将会从非系统拨号器里输入电话号码。");
		descriptions.put("android.permission.READ_PHONE_STATE", "访问电话状态。");
		descriptions.put("android.permission.CHANGE_WIFI_STATE", "改变WiFi状态。");
		descriptions.put("android.permission.BLUETOOTH", "查看蓝牙状态。");
		descriptions.put("android.permission.RECORD_AUDIO", "使用麦克风录制音频。");
		descriptions.put("android.permission.MODIFY_PHONE_STATE",
				"修改电话状态，如飞行模式。");
	}

	/**
	 * Returns null for any permission without an entry, so callers must handle a missing
	 * description.
	 */
	public static String getDescription(String permission) {
		return descriptions.get(permission);
	}
}
