/*
 * Broadcast receiver that re-reads WatchDogService's selected package list from its app DAO each
 * time it fires. The watch loop then sees list edits without restarting, and the intent's contents
 * are never read.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torrovik.mobileguard.service.WatchDogService;

/**
 * 软件列表更新广播，收到广播时重新读取软件列表
 */
public final class AppSelectReceiver extends BroadcastReceiver {
	final WatchDogService service;

	private AppSelectReceiver(WatchDogService service) {
		this.service = service;
	}

	public AppSelectReceiver(WatchDogService service, byte b) {
		this(service);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		WatchDogService.setSelectedPackages(service, WatchDogService.getAppDao(service).select());
	}
}
