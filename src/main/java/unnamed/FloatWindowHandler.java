/*
 * Handler that hides the caller float window on message 1 when isFloatShown says it is showing;
 * other message codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.torrovik.mobileguard.service.WindowFloatPhoneCallService;

public final class FloatWindowHandler extends Handler {
	final WindowFloatPhoneCallService service;

	public FloatWindowHandler(WindowFloatPhoneCallService service) {
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (WindowFloatPhoneCallService.isFloatShown) {
				try {
					// Pending what-1 messages on dismissHandler are dropped before the view is
					// removed.
					service.dismissHandler.removeMessages(1);
					WindowFloatPhoneCallService.windowManager.removeView(WindowFloatPhoneCallService.getFloatView(service));
				} catch (IllegalArgumentException e) {
					// 某些时候view还未加入到windowManger中就调用了removeView，程序会报错，这里捕获一下。
				}
				// The flag is cleared whether or not removeView succeeded.
				WindowFloatPhoneCallService.isFloatShown = false;
			}
			break;
		}
	}
}
