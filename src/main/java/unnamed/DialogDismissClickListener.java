/*
 * Closes a message dialog when a view is clicked.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.permissionlib.ui.permission.PermissionLogActivity;

public final class DialogDismissClickListener implements View.OnClickListener {
    final PermissionLogActivity activity;
    private final MessageDialog dialog;

    public DialogDismissClickListener(PermissionLogActivity paramPermissionLogActivity, MessageDialog paramMessageDialog) {
        this.activity=paramPermissionLogActivity;
        this.dialog = paramMessageDialog;
    }

    public final void onClick(View paramView) {
        // The handler may be given a null dialog, or one that is already closed; in both cases the
        // click does nothing rather than dismissing again.
        if ((this.dialog == null) || (!this.dialog.isShowing()))
            return;
        this.dialog.dismiss();
    }

}
