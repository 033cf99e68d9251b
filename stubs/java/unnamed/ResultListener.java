package unnamed;

/**
 * Stand-in for an internal of the vendor security SDK (traffic query): receives the traffic
 * figure TrafficPageParser found in a page, or null.
 */
interface ResultListener {
	void onResult(String result);
}
