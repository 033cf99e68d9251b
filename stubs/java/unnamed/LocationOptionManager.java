package unnamed;

import android.os.Bundle;
import android.os.Message;

/**
 * Stand-in for an internal of the Baidu location SDK: keeps the location options a client sent (message 28, in its data bundle).
 */
final class LocationOptionManager {
	private static LocationOptionManager instance;
	Bundle options = new Bundle();

	static synchronized LocationOptionManager getInstance() {
		if (instance == null) {
			instance = new LocationOptionManager();
		}
		return instance;
	}

	void apply(Message msg) {
		if (msg.getData() != null) {
			options.putAll(msg.getData());
		}
	}
}
