/*
 * Postpones the update: stores the check type under autoUpdateDateKey and clears the download
 * flag. It then closes the owner's dialog, whose dismiss listener clears the updating flag.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.home.MainSetActivity;

final class UpdateLaterClickListener implements View.OnClickListener {
    final UpdateCheckCallback owner;
    private final int type;

    UpdateLaterClickListener(UpdateCheckCallback owner, int i) {
        this.owner = owner;
        this.type = i;
    }

    @Override
    public final void onClick(View arg0) {
        MainSetActivity.getSettings(this.owner.activity).putInt(MainSetActivity.autoUpdateDateKey, this.type);
        MainSetActivity.getSettings(this.owner.activity).putBoolean(MainSetActivity.downloadKey, Boolean.valueOf(false));
        this.owner.dialog.dismiss();
    }
}
