/*
 * Left-button handler of the upgrade progress dialog: records a user cancel, asks the service to
 * cancel the upgrade, then closes the dialog.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.torrovik.mobileguard.service.DownService;

final class DialogLeftClickListener
implements View.OnClickListener {
    final UpdateDialogController controller;

    DialogLeftClickListener(UpdateDialogController updateDialogController) {
        this.controller = updateDialogController;
    }

    @Override
    public final void onClick(View view) {
        DownService.setUserCancelled(this.controller.service, true);
        this.controller.service.cancelUpgrade((Context)this.controller.service);
        // Dismissing also triggers DialogDismissListener.
        DownService.getDialog(this.controller.service).dismiss();
    }
}
