package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import java.lang.ref.WeakReference;

/**
 * Stand-in for an internal of the vendor security SDK (aresengine CallLogMonitor): queues the
 * number of each ringing and each dialled call, for the monitor to match with the call-log row
 * that follows. The monitor is held weakly, so that this registration does not keep it from the
 * collection whose finalize unregisters it.
 */
final class CallLogReceiver extends BroadcastReceiver {
	private final WeakReference<CallLogMonitor> owner;

	CallLogReceiver(CallLogMonitor monitor) {
		this.owner = new WeakReference<CallLogMonitor>(monitor);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		CallLogMonitor monitor = owner.get();
		if (monitor == null) {
			return;
		}
		if (Intent.ACTION_NEW_OUTGOING_CALL.equals(intent.getAction())) {
			String number = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
			monitor.outgoingNumbers.add(number == null ? "null" : number);
		} else if (TelephonyManager.EXTRA_STATE_RINGING.equals(intent.getStringExtra(TelephonyManager.EXTRA_STATE))) {
			String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
			monitor.incomingNumbers.add(number == null ? "null" : number);
		}
	}
}
