/*
 * Cancels notification id 1561 whenever UpdateActivity's dialog closes, the same id
 * UpdateCancelClickListener cancels.
 */
package unnamed;

import android.content.DialogInterface;

import com.torrovik.mobileguard.home.UpdateActivity;

public final class UpdateDismissListener implements DialogInterface.OnDismissListener {
    final UpdateActivity activity;

    public UpdateDismissListener(UpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface arg0) {
        UpdateActivity.getNotificationManager(this.activity).cancel(1561);
    }
}
