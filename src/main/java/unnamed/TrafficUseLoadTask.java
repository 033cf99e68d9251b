/*
 * A Runnable that loads month traffic through the activity's TrafficManager, stores the list on
 * the activity and sends message 1 to its handler.
 */
package unnamed;

import com.torrovik.mobileguard.traffic.TrafficUseActivity;

import java.io.IOException;

public final class TrafficUseLoadTask implements Runnable {

	final TrafficUseActivity activity;

	public TrafficUseLoadTask(TrafficUseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			TrafficUseActivity
					.setEntries(this.activity, TrafficUseActivity.getTrafficManager(this.activity)
							.loadAppMonthTraffic(false));
			// Sent after setEntries so the handler reads the new list; an IOException skips it.
			TrafficUseActivity.getHandler(this.activity).sendEmptyMessage(1);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
