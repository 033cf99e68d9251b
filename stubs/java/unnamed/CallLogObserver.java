package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

import com.torrovik.mobileguard.tmsecure.module.aresengine.CallLogEntity;

/**
 * Stand-in for an internal of the vendor security SDK (aresengine CallLogMonitor): on a call-log
 * change, reads the newest row and hands it to the monitor against the queued numbers of its
 * direction (type 2 outgoing, else incoming).
 */
final class CallLogObserver extends ContentObserver {
	private final CallLogMonitor monitor;

	CallLogObserver(CallLogMonitor monitor, Handler handler) {
		super(handler);
		this.monitor = monitor;
	}

	@Override
	public void onChange(boolean selfChange) {
		CallLogEntity entity = SysDaoImpl.getInstance(monitor.context).getLastCallLog();
		if (entity != null) {
			CallLogMonitor.notifyQueuedNumber(monitor, entity, entity.type == 2 ? monitor.outgoingNumbers : monitor.incomingNumbers);
		}
	}
}
