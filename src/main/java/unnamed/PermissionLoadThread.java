/*
 * Loads the all-apps permission items off the main thread, and only once loading returns sends
 * message 0 to the activity's handler so the list can be built there.
 */
package unnamed;

import com.torrovik.mobileguard.permissionlib.ui.permission.PermissionAllListActivity;

public final class PermissionLoadThread extends Thread
{
    final PermissionAllListActivity activity;

    public PermissionLoadThread(PermissionAllListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        PermissionAllListActivity.loadItems(activity);
        PermissionAllListActivity.getHandler(activity).sendEmptyMessage(0);
    }
}
