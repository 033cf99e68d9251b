package unnamed;

import android.location.Location;

/**
 * Stand-in for an internal of the Baidu location SDK: the GPS watcher: its current fix and whether GPS is usable; handleLocation takes a fix and
 * reports it; reportLocation keeps the last report ("&ll=lon|lat" plus the given tail); listener
 * gets the server's answers.
 */
final class LocationMonitor {
	static String lastReport;

	ResultListener listener;
	long lastLocationTime;
	boolean temporarilyUnavailable;
	long unavailableSince;
	private Location location;
	private boolean available;

	void setAvailable(boolean available) {
		this.available = available;
	}

	void setLocation(Location location) {
		this.location = location;
	}

	static void handleLocation(LocationMonitor monitor, Location location) {
		monitor.setLocation(location);
		reportLocation("", location);
	}

	static void reportLocation(String tail, Location location) {
		if (location != null) {
			lastReport = "&ll=" + location.getLongitude() + "|" + location.getLatitude() + tail;
		}
	}
}
