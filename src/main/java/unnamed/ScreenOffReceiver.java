/*
 * When the screen turns off, re-enables the keyguard and releases the wake lock held by the
 * notification service, but only when both objects exist. Exceptions from either call are
 * swallowed.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torrovik.mobileguard.service.NotificationService;

public final class ScreenOffReceiver extends BroadcastReceiver {

	public ScreenOffReceiver(NotificationService s) {
		super();
		service = s;
	}

	final NotificationService service;

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("android.intent.action.SCREEN_OFF")) {
			if ((NotificationService.getKeyguardLock(service) != null)
					&& (NotificationService.getWakeLock(service) != null)) {
				try {
					NotificationService.getKeyguardLock(service)
							.reenableKeyguard();
					NotificationService.getWakeLock(service).release();
				} catch (Exception localException) {
				}
			}
		}
	}
}
