/*
 * Dialog key listener that clears the activity's mode-dialog-shown flag on every key event.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.torrovik.mobileguard.harass.net.NetHeadSettingActivity;

public final class KeyDismissListener implements DialogInterface.OnKeyListener {

    final NetHeadSettingActivity activity;

    public KeyDismissListener(NetHeadSettingActivity activityStar) {
        activity = activityStar;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        NetHeadSettingActivity.setModeDialogShown(activity, Boolean.valueOf(false));
        // Returning false leaves the event unconsumed, so the dialog still handles keys such as
        // Back itself.
        return false;
    }
}
