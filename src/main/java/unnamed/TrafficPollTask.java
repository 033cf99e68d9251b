/*
 * Poll step: collects and checks traffic, then removes any pending copy of the poll task and
 * reposts it after the configured refresh interval, so only one poll is pending at a time.
 */
package unnamed;

import com.torrovik.mobileguard.traffic.service.TrafficService;

public final class TrafficPollTask implements Runnable {

	final TrafficService service;

	public TrafficPollTask(TrafficService service) {
		this.service = service;
	}

	@Override
	public final void run() {
		TrafficService.collectTraffic(this.service);
		TrafficService.checkTraffic(this.service);
		TrafficService.getHandler(this.service).removeCallbacks(TrafficService.getPollTask(this.service));
		TrafficService.getHandler(this.service).postDelayed(TrafficService.getPollTask(this.service),
				TrafficService.getTrafficSettings(this.service).getRefreshInterval());
	}
}
