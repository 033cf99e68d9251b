/*
 * When the service's dialog is dismissed, applies the same user-cancel check as
 * DialogDismissListener, then clears the static DownService.isRunning flag on every dismiss.
 */
package unnamed;

import android.content.DialogInterface;

import com.torrovik.mobileguard.service.DownService;

public final class DownServiceDismissListener
implements DialogInterface.OnDismissListener {
    final DownService service;

    public DownServiceDismissListener(DownService downService) {
        this.service = downService;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        if (!DownService.isInstalling(this.service) && !DownService.isNotificationShown(this.service) && DownService.getCancelCount(this.service) == 0) {
            DownService.setUserCancelled(this.service, true);
        }
        DownService.isRunning = false;
    }
}
