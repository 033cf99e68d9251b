/*
 * Handles two message codes for the flash service: 0 starts the service with the Intent carried in
 * the message, and 1 clears the controller's torch request if a camera is held, then wakes one
 * thread waiting on the controller's lock.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.torrovik.mobileguard.toolkit.flashRing.service.FlashIntentService;

public final class FlashServiceHandler extends Handler {

	final FlashIntentService service;

	public FlashServiceHandler(FlashIntentService service) {
		this.service = service;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			service.startService((Intent) msg.obj);
			break;
		case 1:
			if (FlashIntentService.getCamera(service) != null) {
				FlashController.torchOnRequested = false;
			}
			// notify must be called while holding the lock's monitor, or it throws
			// IllegalMonitorStateException.
			synchronized (FlashController.lock) {
				FlashController.lock.notify();
			}
			break;
		default:
			break;
		}
	}

}
