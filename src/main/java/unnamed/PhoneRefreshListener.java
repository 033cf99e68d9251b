package unnamed;

/**
 * 隐私通话记录变化时由 PrivacyManager 回调
 */
public interface PhoneRefreshListener {
	void refresh();
}
