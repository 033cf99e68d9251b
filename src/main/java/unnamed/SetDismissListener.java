/*
 * Clears MainSetActivity's updating flag whenever the update dialog closes by any path, so
 * UpdateCheckCallback can show a dialog again on the next check.
 */
package unnamed;

import android.content.DialogInterface;

import com.torrovik.mobileguard.home.MainSetActivity;

final class SetDismissListener implements DialogInterface.OnDismissListener {
    final UpdateCheckCallback owner;

    SetDismissListener(UpdateCheckCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        MainSetActivity.setUpdating(this.owner.activity, false);
    }
}
