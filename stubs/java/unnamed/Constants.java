package unnamed;

/**
 * Stand-in for an internal of the Baidu location SDK: timing and distance settings: a fix older than locationTimeout (ms) starts a new average;
 * an average closer than minDistance (m) to the last one is "unchanged"; the Wi-Fi check runs
 * CHECK_DELAY ms after connecting, then every CHECK_INTERVAL ms.
 */
final class Constants {
	static long locationTimeout = 60000L;
	static float minDistance = 10.0F;
	static final long CHECK_DELAY = 3000L;
	static final long CHECK_INTERVAL = 60000L;

	private Constants() {
	}
}
