/*
 * App info extended with a cache type code and a size.
 */
package unnamed;

public final class AppCacheInfo extends AppBaseInfo {

	/** 缓存类型 */
	public int cacheType;

	/** 缓存大小 */
	public long cacheSize;

}
