/*
 * Click handler that abandons the upgrade: it clears the saved download flag, sets progress state
 * 1, marks the upgrade cancelled, cancels any download task, removes notification 1561 and closes
 * the dialog.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.home.MainSetActivity;
import com.torrovik.mobileguard.service.DownService;

public final class CancelUpgradeClickListener
implements View.OnClickListener {
    final DownService service;

    public CancelUpgradeClickListener(DownService downService) {
        this.service = downService;
    }

    @Override
    public final void onClick(View view) {
        DownService.getSettings(this.service).putBoolean(MainSetActivity.downloadKey, false);
        DownService.setProgressState(this.service, 1);
        DownService.setUpgradeCancelled(this.service, true);
        // Cancelling the task is skipped when the service holds none.
        if (DownService.getDownloadTask(this.service) != null) {
            DownService.getDownloadTask(this.service).cancel(true);
        }
        DownService.notificationManager.cancel(1561);
        DownService.getDialog(this.service).dismiss();
    }
}
