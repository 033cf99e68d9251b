package unnamed;

/**
 * 缓存事件回调接口
 */
public interface CacheCallback {

	/**
	 * 开始清理
	 */
	void onStart();

	/**
	 * 发现缓存文件
	 */
	void onCacheFound(AppCacheInfo cacheInfo);

	/**
	 * 清理完毕
	 */
	void onFinish();

}
