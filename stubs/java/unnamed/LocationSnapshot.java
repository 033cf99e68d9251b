package unnamed;

import android.os.Message;
import android.os.RemoteException;

import com.baidu.location.BDLocation;

/**
 * Stand-in for an internal of the Baidu location SDK: the current position and its text, and a copy kept on request (messages 201-203); the
 * callback answers a client (msg.replyTo, what 21) with the kept copy.
 */
public final class LocationSnapshot {

	static final class Callback {
		void handle(Message msg) {
			LocationSnapshot s = getInstance();
			if (msg.replyTo != null) {
				try {
					msg.replyTo.send(Message.obtain(null, 21, s.cachedLocation));
				} catch (RemoteException e) {
				}
			}
		}
	}

	private static LocationSnapshot instance;

	public BDLocation location;
	public String locationInfo;
	BDLocation cachedLocation;
	String cachedLocationInfo;
	long cachedTime;
	final Callback callback = new Callback();

	public static synchronized LocationSnapshot getInstance() {
		if (instance == null) {
			instance = new LocationSnapshot();
		}
		return instance;
	}
}
