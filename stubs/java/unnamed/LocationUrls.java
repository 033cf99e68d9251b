package unnamed;

/**
 * Stand-in for an internal of the Baidu location SDK: the location server's address. The code names none: it is read from the system property
 * mobileguard.location.url (null when unset, and the request then fails).
 */
final class LocationUrls {
	private LocationUrls() {
	}

	static String getRequestUrl() {
		return System.getProperty("mobileguard.location.url");
	}
}
