package unnamed;

/**
 * Stand-in for an internal of the vendor security SDK (traffic): the file of per-interface
 * counters.
 */
final class ProcPathHelper {

	private ProcPathHelper() {
	}

	static String getStatsPath() {
		return "/proc/net/dev";
	}
}
