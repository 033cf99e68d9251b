/*
 * Relays intent start and end callbacks to the owning TrafficService after the EmptyIntentCallback
 * base methods run, so the service handles both phases.
 */
package unnamed;

import android.content.Intent;

import com.torrovik.mobileguard.traffic.service.TrafficService;

public final class TrafficIntentHandler extends EmptyIntentCallback {

	final TrafficService service;

	public TrafficIntentHandler(TrafficService service) {
		this.service = service;
	}

	@Override
	public final void onIntentStart(Intent intent) {
		super.onIntentStart(intent);
		this.service.handleIntentStart(intent);
	}

	@Override
	public final void onIntentEnd(Intent intent) {
		super.onIntentEnd(intent);
		this.service.handleIntentEnd(intent);
	}
}
