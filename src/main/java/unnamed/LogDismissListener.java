/*
 * Dismiss listener for a dialog on the permission log screen.
 */
package unnamed;

import android.content.DialogInterface;

import com.torrovik.mobileguard.permissionlib.ui.permission.PermissionLogActivity;

public final class LogDismissListener
        implements DialogInterface.OnDismissListener {

    final PermissionLogActivity activity;
    public LogDismissListener(PermissionLogActivity paramPermissionLogActivity) {
        this.activity=paramPermissionLogActivity;
    }

    public final void onDismiss(DialogInterface paramDialogInterface) {
        // On every dismiss it calls the activity's static record reload. The closed dialog and the
        // stored activity are not used here.
        PermissionLogActivity.reloadRecords();
    }
}
