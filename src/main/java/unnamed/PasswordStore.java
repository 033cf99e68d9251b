package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 隐私空间的密码等设置，存于默认 SharedPreferences（与 DbUtils 同一处）
 */
public final class PasswordStore {
	/** 正在查看的隐私会话号码：PrivacyManager 对该号码的新短信不再提示 */
	public static final String KEY = "priva_chat_number";
	private static PasswordStore instance;
	private static SharedPreferences preferences;

	public PasswordStore(Context context) {
		preferences = PreferencesHolder.getDefaultPreferences(context.getApplicationContext());
	}

	public static synchronized PasswordStore getInstance(Context context) {
		if (instance == null) {
			instance = new PasswordStore(context);
		}
		return instance;
	}

	public static void init(Context context) {
		getInstance(context);
	}

	public String getValue(String key) {
		return preferences.getString(key, "");
	}

	public void putValue(String key, String value) {
		preferences.edit().putString(key, value).commit();
	}

	public static String getString(String key, String defValue) {
		return preferences == null ? defValue : preferences.getString(key, defValue);
	}
}
