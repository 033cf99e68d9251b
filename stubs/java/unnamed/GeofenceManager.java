package unnamed;

/**
 * Stand-in for an internal of the Baidu location SDK: the geofence client: counts the add/remove results the geofence service reports, knows
 * when the service is ready, keeps the last position result and asks for a new lookup on
 * refresh.
 */
final class GeofenceManager {
	static int addResults;
	static int removeResults;
	boolean ready;
	String lastResult;

	static synchronized void onGeofenceAddResult() {
		addResults++;
	}

	static synchronized void onGeofenceRemoveResult() {
		removeResults++;
	}

	void onServiceReady() {
		ready = true;
	}

	void handleResult(String result) {
		lastResult = result;
	}

	void refresh() {
		com.baidu.location.aq.a(com.baidu.location.f.a(), 0);
	}
}
