/*
 * Main-thread handler that drives loading of the single-permission list. Message 0 starts
 * ListLoaderThread, which loads the data and sends message 3. Message 3 builds and attaches a new
 * SingleListAdapter and then sends message 1. Message 1 closes the loading dialog and refreshes
 * the list.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.torrovik.mobileguard.permissionlib.ui.permission.PermissionSingleListActivity;

public final class SingleListHandler extends Handler {
    final PermissionSingleListActivity activity;
    public SingleListHandler(PermissionSingleListActivity paramPermissionSingleListActivity) {
        this.activity=paramPermissionSingleListActivity;
    }

    public final void handleMessage(Message paramMessage) {
        switch (paramMessage.what) {
            case 0:
                             // Loading runs off this thread; only the adapter setup that follows
                             // comes back here through message 3.
                             new ListLoaderThread(this).start();
                break;
            case 1:
                if ((PermissionSingleListActivity.getDialog(this.activity) != null) && (PermissionSingleListActivity.getDialog(this.activity).isShowing()))
                    PermissionSingleListActivity.getDialog(this.activity).dismiss();

                PermissionSingleListActivity.getAdapter(this.activity).notifyDataSetChanged();
                break;
            case 3:
                // The activity is passed both as owner and as Context, because SingleListAdapter
                // inflates rows from that context.
                PermissionSingleListActivity.setAdapter(this.activity, new SingleListAdapter(this.activity, this.activity));
                PermissionSingleListActivity.getListView(this.activity).setAdapter(PermissionSingleListActivity.getAdapter(this.activity));
                PermissionSingleListActivity.getListView(this.activity).setOnItemClickListener(this.activity);
                // Sending 1 after setup means the dialog is dismissed only once the list has an
                // adapter.
                PermissionSingleListActivity.getHandler(this.activity).sendEmptyMessage(1);
        }
    }
}
