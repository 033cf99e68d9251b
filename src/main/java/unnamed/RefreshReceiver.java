/*
 * Broadcast receiver that asks its NetworkMonitor to re-run checkConnectivity on each delivery,
 * but only while the monitor's handler is set and a context was passed.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class RefreshReceiver extends BroadcastReceiver {
    final NetworkMonitor owner;

    private RefreshReceiver(NetworkMonitor owner) {
        this.owner = owner;
    }

    RefreshReceiver(NetworkMonitor owner, byte unused) {
        this(owner);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (context != null && owner.handler != null) {
            owner.checkConnectivity();
        }
    }
}
