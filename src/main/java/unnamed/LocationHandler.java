/*
 * Handles messages for a location worker only while an external static flag is set: code 92
 * triggers the worker's location request, after which every message also goes to the base handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class LocationHandler extends Handler {
	final LocationWorker owner;

	public LocationHandler(LocationWorker locationWorker) {
		owner = locationWorker;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (com.baidu.location.f.c) {
			switch (msg.what) {
			case 92:
				LocationWorker.requestLocation(owner);
				break;
			}
			super.handleMessage(msg);
		}
	}
}
