/*
 * Broadcast receiver bound to one ProtectVirusActiviy. On the
 * com.torrovik.mobileguard.PACKAGE_UPDATE action it calls notifyDataSetChanged on the scan adapter
 * and the install adapter, so their rows are rebound. The virus adapter re-runs its installed and
 * file-exists checks on every bind, so this is how its rows pick up a change.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torrovik.mobileguard.safereport.ProtectVirusActiviy;

public final class ProtectVirusPackageReceiver extends BroadcastReceiver {
    final ProtectVirusActiviy activity;

    public ProtectVirusPackageReceiver(ProtectVirusActiviy activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        intent.getStringExtra("packageName").replaceAll("package:", "");
        // Refresh both lists when a package changes
        if ("com.torrovik.mobileguard.PACKAGE_UPDATE".equals(action)) {
            // Each adapter is checked for null before refreshing, so the broadcast can arrive
            // before either list has an adapter.
            if (ProtectVirusActiviy.getScanAdapter(this.activity) != null) {
                ProtectVirusActiviy.getScanAdapter(this.activity).notifyDataSetChanged();
            }
            if (ProtectVirusActiviy.getInstallAdapter(this.activity) != null) {
                ProtectVirusActiviy.getInstallAdapter(this.activity).notifyDataSetChanged();
            }
        }
    }
}
