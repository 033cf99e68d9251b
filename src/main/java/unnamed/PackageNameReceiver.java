/*
 * Broadcast receiver that adds the intent's packname extra to WatchDogService's unlocked packages.
 * WatchDogThread checks that collection before starting the lock intent, so the package is not
 * locked again until the collection is cleared.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torrovik.mobileguard.service.WatchDogService;

public final class PackageNameReceiver extends BroadcastReceiver {
	final WatchDogService service;

	private PackageNameReceiver(WatchDogService service) {
		this.service = service;
	}

	public PackageNameReceiver(WatchDogService service, byte b) {
		this(service);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String packName = intent.getStringExtra("packname");
		WatchDogService.getUnlockedPackages(service).add(packName);
	}
}
