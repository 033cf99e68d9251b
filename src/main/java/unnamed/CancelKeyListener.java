package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.torrovik.mobileguard.harass.net.NetHeadSettingActivity;

/**
 * CancelKeyListener — a DialogInterface.OnKeyListener that resets the dialog-shown
 * flag when any key is pressed on the dialog.
 */
public final class CancelKeyListener implements DialogInterface.OnKeyListener {

    final NetHeadSettingActivity activity;

    public CancelKeyListener(NetHeadSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // This is cleared on every key event, whatever the key code.
        NetHeadSettingActivity.setTimeDialogShown(activity, Boolean.valueOf(false));
        // Returning false lets the dialog handle the key as usual.
        return false;
    }
}
