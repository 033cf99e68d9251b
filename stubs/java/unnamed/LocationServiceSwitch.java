package unnamed;

/**
 * Stand-in for an internal of the Baidu location SDK: turns the cell and network watchers on (message 110) and off (message 111).
 */
final class LocationServiceSwitch {
	private static LocationServiceSwitch instance;

	static synchronized LocationServiceSwitch getInstance() {
		if (instance == null) {
			instance = new LocationServiceSwitch();
		}
		return instance;
	}

	void start() {
		CellMonitor.getInstance().start();
		NetworkMonitor.getInstance().register();
	}

	void stop() {
		CellMonitor.getInstance().stop();
		NetworkMonitor.getInstance().unregister();
	}
}
