package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

import java.lang.ref.WeakReference;

import com.torrovik.mobileguard.tmsecure.module.aresengine.CallLogEntity;

/**
 * Stand-in for an internal of the vendor security SDK (aresengine CallLogMonitor): on a call-log
 * change, reads the newest row and hands it to the monitor against the queued numbers of its
 * direction (type 2 outgoing, else incoming). The monitor is held weakly, so that this
 * registration does not keep it from the collection whose finalize unregisters it.
 */
final class CallLogObserver extends ContentObserver {
	private final WeakReference<CallLogMonitor> owner;

	CallLogObserver(CallLogMonitor monitor, Handler handler) {
		super(handler);
		this.owner = new WeakReference<CallLogMonitor>(monitor);
	}

	@Override
	public void onChange(boolean selfChange) {
		CallLogMonitor monitor = owner.get();
		if (monitor == null) {
			return;
		}
		CallLogEntity entity = SysDaoImpl.getInstance(monitor.context).getLastCallLog();
		if (entity != null) {
			CallLogMonitor.notifyQueuedNumber(monitor, entity, entity.type == 2 ? monitor.outgoingNumbers : monitor.incomingNumbers);
		}
	}
}
