/*
 * Key-value preference storage contract with typed getters and setters plus commit, remove and
 * clear. The default put and get overloads forward to the typed members, chosen by the static type
 * of the value argument.
 */
package unnamed;

public abstract interface PreferenceStore {
	public abstract void clear();

	public abstract Boolean commit();

	public abstract boolean getBoolean(String paramString,
			Boolean paramBoolean);

	public abstract int getInt(String paramString, int paramInt);

	/**
	 * The default value is a boxed Long, while the get(String, long) overload passes a primitive
	 * that is boxed at the call.
	 */
	public abstract long getLong(String paramString, Long paramLong);

	public abstract String getString(String paramString1, String paramString2);

	public abstract void putBoolean(String paramString, Boolean paramBoolean);

	public abstract void putInt(String paramString, int paramInt);

	public abstract void putLong(String paramString, long paramLong);

	public abstract void putString(String paramString1, String paramString2);

	public abstract void remove(String paramString);

	// Untyped forms the callers use (TrafficManager, harass settings): each goes to the typed member.
	public default void put(String key, Boolean value) { putBoolean(key, value); }

	/**
	 * An int literal picks this overload: put(k, 5) calls putInt, while put(k, 5L) resolves to the
	 * long form and calls putLong.
	 */
	public default void put(String key, int value) { putInt(key, value); }

	public default void put(String key, long value) { putLong(key, value); }

	public default void put(String key, String value) { putString(key, value); }

	/**
	 * A bare null default is ambiguous between this Boolean form and the String form, so it needs
	 * a cast to compile.
	 */
	public default boolean get(String key, Boolean defValue) { return getBoolean(key, defValue); }

	public default int get(String key, int defValue) { return getInt(key, defValue); }

	public default long get(String key, long defValue) { return getLong(key, defValue); }

	public default String get(String key, String defValue) { return getString(key, defValue); }
}
