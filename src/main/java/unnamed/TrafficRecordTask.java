/*
 * Tells TrafficService the record task has ended by calling onRecordTaskEnd after the base
 * onTaskEnd.
 */
package unnamed;

import com.torrovik.mobileguard.traffic.service.TrafficService;

public final class TrafficRecordTask extends TaskCallback {

	final TrafficService service;

	public TrafficRecordTask(TrafficService service) {
        this.service = service;
    }

	@Override
	public final void onTaskEnd() {
		super.onTaskEnd();
        this.service.onRecordTaskEnd();
	}
}
