package unnamed;

import android.net.TrafficStats;

/**
 * Stand-in for an internal of the vendor security SDK (traffic): an app's bytes sent (up) and
 * received (down) since boot, from TrafficStats.
 */
final class UidTrafficReader {

	long getUpValue(int uid) {
		return TrafficStats.getUidTxBytes(uid);
	}

	long getDownValue(int uid) {
		return TrafficStats.getUidRxBytes(uid);
	}
}
