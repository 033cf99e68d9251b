package unnamed;

/**
 * Stand-in for an internal of the Baidu location SDK: one position the offline locator found (its text form).
 */
public final class LocationResult {
	public final String result;

	public LocationResult(String result) {
		this.result = result;
	}
}
