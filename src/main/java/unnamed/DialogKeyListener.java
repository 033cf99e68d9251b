/*
 * Treats the back key on the upgrade progress dialog as a user cancel.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.torrovik.mobileguard.service.DownService;

final class DialogKeyListener
implements DialogInterface.OnKeyListener {
    final UpdateDialogController controller;

    DialogKeyListener(UpdateDialogController updateDialogController) {
        this.controller = updateDialogController;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // 4 is KeyEvent.KEYCODE_BACK
        if (keyCode == 4) {
            DownService.setUserCancelled(this.controller.service, true);
            this.controller.service.cancelUpgrade((Context)this.controller.service);
        }
        // Returning false leaves the event unconsumed, so the dialog's own back-key handling still
        // runs afterwards.
        return false;
    }
}
