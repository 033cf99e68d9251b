package unnamed;

/**
 * Drops a tap that comes within half a second of the previous one.
 */
public final class ClickThrottle {
	private static long lastClickTime;

	public static synchronized boolean isRapidRepeat() {
		long now = System.currentTimeMillis();
		boolean rapid = now - lastClickTime < 500;
		lastClickTime = now;
		return rapid;
	}
}
