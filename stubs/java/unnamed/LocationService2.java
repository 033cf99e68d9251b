package unnamed;

/**
 * Stand-in for an internal of the Baidu location SDK: the service side that, on a connectivity change, asks for a fresh position at once.
 */
final class LocationService2 {
	static void requestLocation(LocationService2 service) {
		com.baidu.location.aq.a(com.baidu.location.f.a(), 0);
	}
}
