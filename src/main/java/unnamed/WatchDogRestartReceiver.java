/*
 * Broadcast receiver that calls startWatch on WatchDogService only while the watching flag is
 * false, so broadcasts arriving while the flag is true have no effect.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torrovik.mobileguard.service.WatchDogService;

public final class WatchDogRestartReceiver extends BroadcastReceiver {
	final WatchDogService service;

	private WatchDogRestartReceiver(WatchDogService service) {
		this.service = service;
	}

	public WatchDogRestartReceiver(WatchDogService service, byte b) {
		this(service);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (!WatchDogService.isWatching(service)) {
			service.startWatch();
		}
	}
}
