package unnamed;

/**
 * Key-value store contract. commit returns a boxed Boolean, so unboxing it throws if an
 * implementation returns null.
 */
public abstract interface PreferenceStore {
	public abstract void clear();

	public abstract Boolean commit();

	public abstract boolean getBoolean(String paramString,
			Boolean paramBoolean);

	public abstract int getInt(String paramString, int paramInt);

	public abstract long getLong(String paramString, Long paramLong);

	public abstract String getString(String paramString1, String paramString2);

	public abstract void putBoolean(String paramString, Boolean paramBoolean);

	public abstract void putInt(String paramString, int paramInt);

	public abstract void putLong(String paramString, long paramLong);

	public abstract void putString(String paramString1, String paramString2);

	public abstract void remove(String paramString);
}
