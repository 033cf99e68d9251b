package unnamed;

import com.baidu.location.aq;

/**
 * Stand-in for an internal of the Baidu location SDK: reset (message 207) turns the geofence off: its client and receiver are dropped.
 */
final class GeofenceState {
	private GeofenceState() {
	}

	static void reset() {
		aq q = aq.a();
		if (q.e != null) {
			try {
				com.baidu.location.f.a().unregisterReceiver(q.e);
			} catch (Exception e) {
			}
		}
		q.e = null;
		q.l = null;
		q.f_2 = false;
	}
}
