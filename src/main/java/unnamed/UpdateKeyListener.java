/*
 * On the back key (keycode 4) in UpdateActivity's dialog, clears the download flag and finishes
 * the activity. Returning false leaves the key unconsumed, so the dialog handles back as usual.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.torrovik.mobileguard.home.MainSetActivity;
import com.torrovik.mobileguard.home.UpdateActivity;

public final class UpdateKeyListener implements DialogInterface.OnKeyListener {
    final UpdateActivity activity;

    public UpdateKeyListener(UpdateActivity updateActivity) {
        this.activity = updateActivity;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == 4) {
            UpdateActivity.getSettings(this.activity).putBoolean(MainSetActivity.downloadKey, Boolean.valueOf(false));
            this.activity.finish();
        }
        return false;
    }
}
