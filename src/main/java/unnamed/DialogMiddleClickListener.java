/*
 * Middle-button handler that stops the running download: it marks the upgrade cancelled, sets
 * progress state 1, closes the dialog, cancels any download task, clears the saved download flag
 * and removes notification 1561.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.home.MainSetActivity;
import com.torrovik.mobileguard.service.DownService;

final class DialogMiddleClickListener
implements View.OnClickListener {
    final UpdateDialogController controller;

    DialogMiddleClickListener(UpdateDialogController updateDialogController) {
        this.controller = updateDialogController;
    }

    @Override
    public final void onClick(View view) {
        DownService.setUpgradeCancelled(this.controller.service, true);
        DownService.setProgressState(this.controller.service, 1);
        DownService.getDialog(this.controller.service).dismiss();
        if (DownService.getDownloadTask(this.controller.service) != null) {
            // FileDownloadTask checks isCancelled before each 4096-byte read, so its loop ends at
            // the next chunk.
            DownService.getDownloadTask(this.controller.service).cancel(true);
        }
        DownService.getSettings(this.controller.service).putBoolean(MainSetActivity.downloadKey, false);
        DownService.notificationManager.cancel(1561);
    }
}
