package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 隐私空间密码与密保问题的存取。密码只存一处一种形式：默认 SharedPreferences 的
 * "priva_password_real"，值为 ResponseCodec.encode(原始密码, "utf-8")（与 MainActivity 的迁移相同）。
 */
public final class DbUtils {
	public static final String KEY_PASSWORD = "priva_password_real";
	public static final String KEY_QUESTION = "priva_question";
	public static final String KEY_ANSWER = "priva_answer";
	public static final String KEY_UNLOCKED = "priva_unlocked";

	private static SharedPreferences prefs(Context context) {
		return PreferencesHolder.getDefaultPreferences(context.getApplicationContext());
	}

	/** 已存的编码后密码，未设置时为"" */
	public static String getEncodedPassword(Context context) {
		return prefs(context).getString(KEY_PASSWORD, "");
	}

	/** 已存的原始密码（手势串或文字密码），未设置时为"" */
	public static String getPassword(Context context) {
		String encoded = getEncodedPassword(context);
		return "".equals(encoded) ? "" : ResponseCodec.decode(encoded, "utf-8");
	}

	public static void savePassword(Context context, String raw) {
		prefs(context).edit().putString(KEY_PASSWORD, ResponseCodec.encode(raw, "utf-8")).commit();
	}

	/** 输入的原始密码编码后与给定的编码密码相同 */
	public static boolean checkPassword(Context context, String input, String encodedOld) {
		return input != null && !"".equals(input) && ResponseCodec.encode(input, "utf-8").equals(encodedOld);
	}

	/** 输入与已存密码相符时返回已存的编码密码，否则"" */
	public static String queryPassword(Context context, String input) {
		String stored = getEncodedPassword(context);
		return checkPassword(context, input, stored) ? stored : "";
	}

	public static void setPrivacyUnlocked(Context context, boolean unlocked) {
		prefs(context).edit().putBoolean(KEY_UNLOCKED, unlocked).commit();
	}

	public static void saveAnswer(Context context, String question, String answer) {
		prefs(context).edit().putString(KEY_QUESTION, question).putString(KEY_ANSWER, answer).commit();
	}

	public static String getQuestion(Context context) {
		return prefs(context).getString(KEY_QUESTION, "");
	}

	public static String getAnswer(Context context) {
		return prefs(context).getString(KEY_ANSWER, "");
	}
}
