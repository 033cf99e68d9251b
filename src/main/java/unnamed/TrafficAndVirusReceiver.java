/*
 * Listens for broadcasts on behalf of the notification service. A traffic status broadcast sets
 * the traffic manager's enabled flag and refreshes the notification. A virus database update
 * request starts VirusDbUpdateTask on a new thread. registerFilter subscribes the receiver and
 * also clears the shared virusUpdating flag.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.torrovik.mobileguard.service.NotificationService;
import com.torrovik.mobileguard.util.netstate.TANetworkStateReceiver;

public final class TrafficAndVirusReceiver extends BroadcastReceiver {

	public TrafficAndVirusReceiver(NotificationService s, Context ctx) {
		super();
		service = s;
		context = ctx;
	}

	Context context;

	final NotificationService service;

	public final void registerFilter(String pm) {
		IntentFilter filter = new IntentFilter();
		// Only the given action and the virus update action are registered. Traffic updates arrive
		// only when the given action is com.mobile.guard.trafficstatusreceiver, the action
		// onReceive checks for.
		filter.addAction(pm);
		filter.addAction("wifi_update_virus_db_action");
		context.registerReceiver(this, filter);

		TANetworkStateReceiver.virusUpdating = false;
	}

	@Override
	public final void onReceive(Context c, Intent intent) {
		boolean trafficstatus;
		if (intent.getAction().equals(
				"com.mobile.guard.trafficstatusreceiver")) {
			trafficstatus = intent.getBooleanExtra("trafficststus", false);

			// The traffic manager is created on first use, when the first status broadcast
			// arrives.
			if (NotificationService.getTrafficManager(service) == null) {
				NotificationService.setTrafficManager(service,
						TrafficManager.getInstance(service));
			}

			NotificationService.getTrafficManager(service).setTrafficEnabled(
					intent.getBooleanExtra("trafficststus", false));

			service.updateNotification();
		} else {
			if (intent.getAction().equals("wifi_update_virus_db_action")) {

				// Stops an ordered broadcast from reaching lower-priority receivers. It has effect
				// only for ordered broadcasts.
				abortBroadcast();

				ObjectTracer.flushTraces();

				(new Thread(new VirusDbUpdateTask(this, c
						.getApplicationContext()))).start();
			}
		}
	}
}
