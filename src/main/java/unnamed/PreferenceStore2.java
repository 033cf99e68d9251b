package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The store behind HarassSettings: one private preferences file, each put written at once.
 */
public final class PreferenceStore2 {
	@SingletonInstance
	private static PreferenceStore2 instance;
	private Context context;
	private SharedPreferences preferences;

	private PreferenceStore2(Context context) {
		this.context = context.getApplicationContext();
	}

	public static Object getInstance(Context context) {
		if (instance == null) {
			instance = new PreferenceStore2(context);
		}
		return instance;
	}

	public final void init() {
		if (preferences == null) {
			preferences = context.getSharedPreferences("harass_settings", Context.MODE_PRIVATE);
		}
	}

	public final boolean get(String key, boolean defValue) {
		return getBoolean(key, defValue);
	}

	public final int get(String key, int defValue) {
		return getInt(key, defValue);
	}

	public final String get(String key, String defValue) {
		return getString(key, defValue);
	}

	public final boolean getBoolean(String key, boolean defValue) {
		return preferences.getBoolean(key, defValue);
	}

	public final int getInt(String key, int defValue) {
		return preferences.getInt(key, defValue);
	}

	public final String getString(String key, String defValue) {
		return preferences.getString(key, defValue);
	}

	public final void put(String key, boolean value) {
		preferences.edit().putBoolean(key, value).commit();
	}

	public final void put(String key, Boolean value) {
		put(key, value != null && value.booleanValue());
	}

	public final void put(String key, int value) {
		preferences.edit().putInt(key, value).commit();
	}

	public final void put(String key, String value) {
		putString(key, value);
	}

	public final void putString(String key, String value) {
		preferences.edit().putString(key, value).commit();
	}
}
