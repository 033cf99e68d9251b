/*
 * Binder that only keeps a reference to WatchDogService; the byte argument of the public
 * constructor is ignored.
 */
package unnamed;

import android.os.Binder;

import com.torrovik.mobileguard.service.WatchDogService;

public final class WatchDogBinder extends Binder {
	final WatchDogService service;

	private WatchDogBinder(WatchDogService service) {
		this.service = service;
	}

	public WatchDogBinder(WatchDogService service, byte b) {
		this(service);
	}
}
