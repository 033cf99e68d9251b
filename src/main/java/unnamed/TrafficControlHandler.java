/*
 * Reacts to a firewall check result carried in msg.what, the kind of value TrafficDataLoader posts
 * through the activity's handler. A value of 1 runs the activity's root-available step, and any
 * other value shows the no-root tip. Both paths then build a TrafficControlAdapter from the
 * activity's stored apps and settings, attach it to the app list, and report the list as ready.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.traffic.TrafficControlActivity;

public final class TrafficControlHandler extends Handler {

    /**
     * The no-argument Handler constructor binds to the calling thread's Looper, so messages are
     * handled on the thread that created this handler.
     */
    public  TrafficControlHandler(TrafficControlActivity activity) {
        super();
        this.activity = activity;
    }

    final TrafficControlActivity activity;

    @Override
    public final void handleMessage(final Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                TrafficControlActivity.onRootAvailable(activity);
                break;
            default:
                TrafficControlActivity.getTipView(activity).setTipText(activity.getString(R.string.root_no));
                break;
        }
        // The adapter is built after either branch, so the traffic list appears even without root.
        TrafficControlActivity.setAdapter(activity, new TrafficControlAdapter(TrafficControlActivity.getApps(activity), this.activity, TrafficControlActivity.getAdapterSettings(activity)));
        TrafficControlActivity.getAppListView(activity).setAdapter(TrafficControlActivity.getAdapter(activity));
        TrafficControlActivity.onListReady(activity);
    }
}
