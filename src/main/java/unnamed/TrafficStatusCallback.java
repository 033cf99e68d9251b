/*
 * Forwards the end of an event to TrafficService.onTrafficStatusEvent once the base
 * EmptyEventCallback hook has run.
 */
package unnamed;

import com.torrovik.mobileguard.traffic.service.TrafficService;

public final class TrafficStatusCallback extends EmptyEventCallback {

	final TrafficService service;

	public TrafficStatusCallback(TrafficService service) {
		this.service = service;
	}

	@Override
	public final void onEventEnd() {
		super.onEventEnd();
        this.service.onTrafficStatusEvent();
	}
}
