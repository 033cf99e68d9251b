package unnamed;

/**
 * 隐私短信变化时由 PrivacyManager 回调
 */
public interface ChatRefreshCallback {
	void refresh();
}
