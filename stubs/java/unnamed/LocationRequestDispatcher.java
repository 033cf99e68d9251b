package unnamed;

import android.os.Message;
import android.os.Messenger;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for an internal of the Baidu location SDK: a client's position request (message 22) is queued and a lookup started; reset (message
 * 41, connectivity changed) drops the queue.
 */
final class LocationRequestDispatcher {
	private static LocationRequestDispatcher instance;
	final List<Messenger> pending = new ArrayList<Messenger>();

	static synchronized LocationRequestDispatcher getInstance() {
		if (instance == null) {
			instance = new LocationRequestDispatcher();
		}
		return instance;
	}

	void dispatch(Message msg) {
		if (msg.replyTo != null) {
			pending.add(msg.replyTo);
		}
		com.baidu.location.aq.a(com.baidu.location.f.a(), 0);
	}

	void reset() {
		pending.clear();
	}
}
