package unnamed;

/**
 * 短信数据层移动短信后回调，交还监听开关
 */
public interface ResetListener {
	void onReset();
}
