/*
 * Handler that, on any message, starts BootLockService through the Context taken from the
 * BootReceiver it was built with, without reading the message's content.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.torrovik.mobileguard.receiver.BootReceiver;
import com.torrovik.mobileguard.service.BootLockService;

public final class BootHandler extends Handler {
	final BootReceiver receiver;

	public BootHandler(final BootReceiver receiver) {
		super();
		this.receiver = receiver;
	}

	@Override
	public final void handleMessage(final Message msg) {
		super.handleMessage(msg);
		BootReceiver.getContext(receiver).startService(new Intent(BootReceiver.getContext(receiver), BootLockService.class));
	}
}
