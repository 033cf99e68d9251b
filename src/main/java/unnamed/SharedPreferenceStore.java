package unnamed;

import android.content.SharedPreferences;

/**
 * PreferenceStore over a SharedPreferences file; every put is written at once.
 */
public final class SharedPreferenceStore implements PreferenceStore {
	private final SharedPreferences preferences;

	public SharedPreferenceStore(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	@Override
	public void clear() {
		preferences.edit().clear().commit();
	}

	@Override
	public Boolean commit() {
		return Boolean.TRUE;
	}

	@Override
	public boolean getBoolean(String key, Boolean defValue) {
		return preferences.getBoolean(key, defValue.booleanValue());
	}

	@Override
	public int getInt(String key, int defValue) {
		return preferences.getInt(key, defValue);
	}

	@Override
	public long getLong(String key, Long defValue) {
		return preferences.getLong(key, defValue.longValue());
	}

	@Override
	public String getString(String key, String defValue) {
		return preferences.getString(key, defValue);
	}

	@Override
	public void putBoolean(String key, Boolean value) {
		preferences.edit().putBoolean(key, value.booleanValue()).commit();
	}

	@Override
	public void putInt(String key, int value) {
		preferences.edit().putInt(key, value).commit();
	}

	@Override
	public void putLong(String key, long value) {
		preferences.edit().putLong(key, value).commit();
	}

	@Override
	public void putString(String key, String value) {
		preferences.edit().putString(key, value).commit();
	}

	@Override
	public void remove(String key) {
		preferences.edit().remove(key).commit();
	}
}
