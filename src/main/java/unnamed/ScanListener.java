package unnamed;

/**
 * 扫描事件回调接口
 */
public interface ScanListener {

	/**
	 * 扫描暂停时的事件回调
	 */
	void onScanStart();

	/**
	 * 结束扫描目录的事件回调
	 */
	void onScanEnd();

	/**
	 * 扫描后,apk返回的事件回调
	 */
	void onApkFound(FileEntry entry);

	/**
	 * 扫描后,大文件的事件回调
	 */
	void onFileFound(FileEntry entry);

	/**
	 * 通知所有扫描结果已经产生的事件回调
	 */
	void onAllDone();

}
