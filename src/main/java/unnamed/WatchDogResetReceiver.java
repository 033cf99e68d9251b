/*
 * Broadcast receiver that empties WatchDogService's unlocked packages and clears its watching
 * flag. That flag is the condition WatchDogThread's loop runs on.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torrovik.mobileguard.service.WatchDogService;

public final class WatchDogResetReceiver extends BroadcastReceiver {
	final WatchDogService service;

	private WatchDogResetReceiver(WatchDogService service) {
		this.service = service;
	}

	public WatchDogResetReceiver(WatchDogService service, byte b) {
		this(service);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		WatchDogService.getUnlockedPackages(service).clear();
		WatchDogService.setWatching(service, false);
	}
}
