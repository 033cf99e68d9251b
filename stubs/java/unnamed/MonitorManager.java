package unnamed;

/**
 * Stand-in for an internal of the Baidu location SDK: what the Wi-Fi-connected check runs: it looks the position up again now.
 */
final class MonitorManager {
	private static MonitorManager instance;

	static synchronized MonitorManager getInstance() {
		if (instance == null) {
			instance = new MonitorManager();
		}
		return instance;
	}

	void check() {
		com.baidu.location.aq.a(com.baidu.location.f.a(), 0);
	}
}
