package unnamed;

/**
 * 隐藏媒体列表加载完后回报条数
 */
public interface MediaCountCallback {
	void onCountLoaded(int count);
}
