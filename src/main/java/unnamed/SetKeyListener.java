/*
 * On the back key (keycode 4) in the update dialog, clears the download flag. Returning false
 * leaves the key unconsumed, so the dialog still handles back as usual.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.torrovik.mobileguard.home.MainSetActivity;

final class SetKeyListener implements DialogInterface.OnKeyListener {
    final UpdateCheckCallback owner;

    SetKeyListener(UpdateCheckCallback owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == 4) {
            MainSetActivity.getSettings(this.owner.activity).putBoolean(MainSetActivity.downloadKey, Boolean.valueOf(false));
        }
        return false;
    }
}
