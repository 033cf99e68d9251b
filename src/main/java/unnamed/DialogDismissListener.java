/*
 * Dismiss handler of the upgrade progress dialog that records a user cancel only when no install
 * is flagged, no notification is showing and the service's cancel count is zero.
 */
package unnamed;

import android.content.DialogInterface;

import com.torrovik.mobileguard.service.DownService;

final class DialogDismissListener
implements DialogInterface.OnDismissListener {
    final UpdateDialogController controller;

    DialogDismissListener(UpdateDialogController updateDialogController) {
        this.controller = updateDialogController;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        if (!DownService.isInstalling(this.controller.service) && !DownService.isNotificationShown(this.controller.service) && DownService.getCancelCount(this.controller.service) == 0) {
            DownService.setUserCancelled(this.controller.service, true);
        }
    }
}
