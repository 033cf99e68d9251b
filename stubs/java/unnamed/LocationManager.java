package unnamed;

import android.os.Handler;

/**
 * Stand-in for an internal of the Baidu location SDK: the SDK's location manager: running while the SDK service runs, handler is the service's
 * message handler.
 */
final class LocationManager {
	private static LocationManager instance;
	final Handler handler = com.baidu.location.f.b();

	static synchronized LocationManager getInstance() {
		if (instance == null) {
			instance = new LocationManager();
		}
		return instance;
	}

	boolean isRunning() {
		return com.baidu.location.f.c;
	}
}
