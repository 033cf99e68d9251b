package unnamed;

/**
 * Stand-in for an internal of the Baidu location SDK: keeps what the location server sent back: the grid data (qt=grid) and the configuration
 * (qt=conf).
 */
final class LocationService {
	static String gridData;
	static String confData;

	static void access$800(String response) {
		gridData = response;
	}

	static void access$1100(String response) {
		confData = response;
	}
}
