/*
 * Reports call-log entities to the DataMonitor base through notifyDataReached. Its inputs are
 * phone-state broadcasts, outgoing-call broadcasts and call-log content changes. The receiver and
 * the observer are both given this monitor. notifyQueuedNumber drains a queue only while the head
 * of the queue equals the entity's number. The constructor does all registration and finalize
 * undoes it, so the listeners stay active until the object is collected.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.CallLog;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;

import com.torrovik.mobileguard.tmsecure.module.aresengine.CallLogEntity;
import com.torrovik.mobileguard.tmsecure.module.aresengine.DataMonitor;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 监听拦截通话记录
 */
final class CallLogMonitor extends DataMonitor<CallLogEntity> {
    /**
     * Thread-safe queues that notifyQueuedNumber reads from the head. An entry of "null" is
     * consumed without sending a report.
     */
    final ConcurrentLinkedQueue<String> incomingNumbers = new ConcurrentLinkedQueue<String>();
    final ConcurrentLinkedQueue<String> outgoingNumbers = new ConcurrentLinkedQueue<String>();

    Context context;
    private ContentObserver observer;
    private BroadcastReceiver receiver;

    public CallLogMonitor(Context context) {
        this.context = context;

        //监听来电数据
        receiver = new CallLogReceiver(this);
        IntentFilter filter = new IntentFilter();
        // Maximum priority puts this receiver ahead of lower-priority receivers of the same
        // ordered broadcast.
        filter.setPriority(Integer.MAX_VALUE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        this.context.registerReceiver(receiver, filter);
        //监听去电数据
        IntentFilter outFilter = new IntentFilter();
        outFilter.setPriority(Integer.MAX_VALUE);
        outFilter.addCategory(Intent.CATEGORY_DEFAULT);
        outFilter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
        // The same receiver instance is registered a second time with this filter, so it gets both
        // phone-state and outgoing-call intents.
        this.context.registerReceiver(receiver, outFilter);

        observer = new CallLogObserver(this, new Handler());
        // Passing true also delivers changes to URIs below CallLog.CONTENT_URI.
        this.context.getContentResolver().registerContentObserver(CallLog.CONTENT_URI, true, observer);
    }

    // Consumes queued numbers matching the entity's number and reports the entity
    // for each one that is not the "null" placeholder.
    static void notifyQueuedNumber(CallLogMonitor monitor, CallLogEntity entity, ConcurrentLinkedQueue<String> queue) {
        while (queue.size() > 0) {
            String number = queue.peek();
            // Stops at the first head that differs, so numbers queued for another call keep
            // waiting. Example: with queue [A, B] and entity A, it polls A, reports it, then stops
            // at B.
            if (number == null || !number.equals(entity.phonenum)) {
                break;
            }
            queue.poll();
            if (!number.equals("null")) {
                long currentTimeMillis = System.currentTimeMillis();
                // Separators are stripped only after the match, so matching compares the
                // unstripped number. The same entity is reported once for each matching entry at
                // the head of the queue.
                entity.phonenum = PhoneNumberUtils.stripSeparators(entity.phonenum);
                monitor.notifyDataReached(entity, currentTimeMillis);
            }
        }
    }

    @Override
    protected void finalize() throws Throwable {
        // Unregisters both listeners when the monitor is collected, which needs the stored context
        // to still be usable at that point.
        context.getContentResolver().unregisterContentObserver(observer);
        observer = null;

        context.unregisterReceiver(receiver);
        receiver = null;

        super.finalize();
    }

}
