/*
 * Each message, whatever its content, rewrites the request dialog's countdown label as the current
 * seconds left plus a localized suffix, so the timer thread never touches the view itself.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.permissionlib.module.permission.PermissionRequestDialog;

public final class RejectCountdownHandler extends Handler {
    final PermissionRequestDialog dialog;

    public RejectCountdownHandler(PermissionRequestDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        PermissionRequestDialog.getCountdownView(this.dialog).setText(String.valueOf(PermissionRequestDialog.getSecondsLeft(this.dialog)) + this.dialog.getResources().getString(R.string.second_left_to_reject));
    }
}
