/*
 * Handler that passes every message to TrafficService.handleUpdateMessage, whatever the message's
 * what or contents.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.torrovik.mobileguard.traffic.service.TrafficService;

public final class TrafficHandler extends Handler {

	final TrafficService service;

	public TrafficHandler(TrafficService service) {
		this.service = service;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		this.service.handleUpdateMessage();
	}
}
