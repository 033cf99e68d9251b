package unnamed;

import android.os.Bundle;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for an internal of the Baidu location SDK: keeps the position-notify requests clients sent (message 25, in their data bundles).
 */
final class NotifyRequestManager {
	private static NotifyRequestManager instance;
	final List<Bundle> requests = new ArrayList<Bundle>();

	static synchronized NotifyRequestManager getInstance() {
		if (instance == null) {
			instance = new NotifyRequestManager();
		}
		return instance;
	}

	void handle(Message msg) {
		if (msg.getData() != null) {
			requests.add(new Bundle(msg.getData()));
		}
	}
}
