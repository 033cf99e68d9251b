/*
 * When the tracked task completes, sends WatchDogService a start command with action "toast";
 * progress updates are ignored.
 */
package unnamed;

import android.content.Intent;

import com.torrovik.mobileguard.service.WatchDogService;

public final class WatchDogToastListener implements ProgressListener {
	final WatchDogService service;

	public WatchDogToastListener(WatchDogService service) {
		this.service = service;
	}

	@Override
	public void onProgress(long progress) {
	}

	@Override
	public void onComplete() {
		Intent service2 = new Intent(service, WatchDogService.class);
		service2.setAction("toast");
		service.startService(service2);
	}
}
