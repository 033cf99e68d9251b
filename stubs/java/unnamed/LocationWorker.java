package unnamed;

/**
 * Stand-in for an internal of the Baidu location SDK: the worker whose handler (LocationHandler, message 92) asks for a position.
 */
public final class LocationWorker {
	static void requestLocation(LocationWorker worker) {
		com.baidu.location.aq.a(com.baidu.location.f.a(), 0);
	}
}
