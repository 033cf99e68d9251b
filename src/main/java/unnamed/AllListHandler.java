/*
 * Turns background-load results into list changes for the all-apps permission screen, using
 * message codes. Message 0 dismisses any showing progress dialog, builds a new adapter over the
 * activity's full item list, and attaches that adapter and the activity's item-click listener to
 * the list view. Message 1 dismisses the dialog and refreshes the adapter already set, so it needs
 * message 0 to have run first. Other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.torrovik.mobileguard.permissionlib.ui.permission.PermissionAllListActivity;

public final class AllListHandler extends Handler {
    final PermissionAllListActivity activity;

    public AllListHandler(PermissionAllListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (PermissionAllListActivity.getProgressDialog(this.activity) != null && PermissionAllListActivity.getProgressDialog(this.activity).isShowing()) {
                    PermissionAllListActivity.getProgressDialog(this.activity).dismiss();
                }
                PermissionAllListActivity.setAdapter(this.activity, new PermissionListAdapter(this.activity, this.activity, PermissionAllListActivity.getAllItems()));
                PermissionAllListActivity.getPermissionListView(this.activity).setAdapter(PermissionAllListActivity.getAdapter(this.activity));
                // The activity itself receives row clicks, so it must implement the item-click
                // listener interface.
                PermissionAllListActivity.getPermissionListView(this.activity).setOnItemClickListener(this.activity);
                break;
            case 1:
                if (PermissionAllListActivity.getProgressDialog(this.activity) != null && PermissionAllListActivity.getProgressDialog(this.activity).isShowing()) {
                    PermissionAllListActivity.getProgressDialog(this.activity).dismiss();
                }
                PermissionAllListActivity.getAdapter(this.activity).notifyDataSetChanged();
                break;
        }
    }
}
