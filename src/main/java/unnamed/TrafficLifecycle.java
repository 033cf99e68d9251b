/*
 * Routes task start and stop callbacks to TrafficService's static startTask and stopTask with this
 * service, after the superclass hooks run.
 */
package unnamed;

import com.torrovik.mobileguard.traffic.service.TrafficService;

public final class TrafficLifecycle extends EmptyTaskCallback {

	final TrafficService service;

	public TrafficLifecycle(TrafficService service) {
		this.service = service;
	}

	@Override
	public final void onStartTask() {
		super.onStartTask();
		TrafficService.startTask(this.service);
	}

	@Override
	public final void onStopTask() {
		super.onStopTask();
		TrafficService.stopTask(this.service);
	}
}
