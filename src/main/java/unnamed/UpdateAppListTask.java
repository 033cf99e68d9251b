/*
 * Runnable that passes its stored app list to TrafficService.updateAppList when run; the list
 * reference is kept as given, not copied.
 */
package unnamed;

import com.torrovik.mobileguard.traffic.service.TrafficService;

import java.util.List;

public final class UpdateAppListTask implements Runnable {

	final TrafficService service;
	private final List apps;

	public UpdateAppListTask(TrafficService service, List apps) {
		this.service = service;
		this.apps = apps;
	}

	@Override
	public final void run() {
		TrafficService.updateAppList(this.service, apps);
	}
}
