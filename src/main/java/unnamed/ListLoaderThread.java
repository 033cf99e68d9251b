/*
 * Background thread that runs the single-list data load for the handler's activity, then sends
 * message 3 to the handler that activity returns.
 */
package unnamed;

import com.torrovik.mobileguard.permissionlib.ui.permission.PermissionSingleListActivity;

final class ListLoaderThread extends Thread{
    final SingleListHandler handler;

    ListLoaderThread(SingleListHandler paramSingleListHandler) {
        this.handler = paramSingleListHandler;
    }

    public final void run() {
        PermissionSingleListActivity.loadData(this.handler.activity);
        // Message 3 is sent only after loadData returns, so the adapter is built from data that
        // has finished loading.
        PermissionSingleListActivity.getHandler(this.handler.activity).sendEmptyMessage(3);
    }
}
