/*
 * Runnable that calls TrafficService.refreshTraffic for its service each time it runs.
 */
package unnamed;

import com.torrovik.mobileguard.traffic.service.TrafficService;

public final class TrafficRefreshTask implements Runnable {
	final TrafficService service;

	public TrafficRefreshTask(TrafficService service) {
		this.service = service;
	}

	@Override
	public final void run() {
		TrafficService.refreshTraffic(this.service);
	}
}
