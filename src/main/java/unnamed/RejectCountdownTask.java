/*
 * One timer tick of the permission request dialog's countdown. Each run lowers the seconds left by
 * one. While time remains it posts a message so the dialog's handler redraws the label. At zero it
 * sets the shared result count to 1, wakes every thread waiting on that result, stops and clears
 * the timer and closes the dialog.
 */
package unnamed;

import com.torrovik.mobileguard.permissionlib.module.permission.PermissionRequestDialog;
import com.torrovik.mobileguard.permissionlib.module.permission.PermissionVisitCallback;

import java.util.TimerTask;

public final class RejectCountdownTask extends TimerTask {
    final PermissionRequestDialog dialog;

    public RejectCountdownTask(PermissionRequestDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        int secondsLeft;
        PermissionRequestDialog permissionRequestDialog = this.dialog;
        PermissionRequestDialog.setSecondsLeft(permissionRequestDialog, secondsLeft = PermissionRequestDialog.getSecondsLeft(permissionRequestDialog) - 1);
        if (secondsLeft > 0) {
            PermissionRequestDialog.getHandler(this.dialog).sendEmptyMessage(0);
            return;
        }
        // The count is written before notifyAll so that woken waiters read the final value.
        PermissionVisitCallback.result.count = 1;
        synchronized (PermissionVisitCallback.result) {
            PermissionVisitCallback.result.notifyAll();
        }
        if (PermissionRequestDialog.getTimer(this.dialog) != null) {
            PermissionRequestDialog.getTimer(this.dialog).cancel();
            PermissionRequestDialog.getTimer(this.dialog).purge();
            PermissionRequestDialog.clearTimer(this.dialog);
        }
        this.dialog.finish();
    }
}
