/*
 * Guards back presses on a dialog of NetHeadSettingActivity. The first back press builds the
 * activity's sync confirmation dialog, wiring its left button to ConfirmExitClickListener and its
 * middle button to CancelExitClickListener. Each back press then shows that dialog if it is
 * hidden.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.torrovik.mobileguard.harass.net.NetHeadSettingActivity;
import com.torrovik.mobileguard.js.R;

/**
 * ExitKeyListener — a DialogInterface.OnKeyListener that shows a confirmation
 * dialog when the user presses back on the dialog.
 */
public final class ExitKeyListener implements DialogInterface.OnKeyListener {

    final NetHeadSettingActivity activity;

    public ExitKeyListener(NetHeadSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Create the confirmation dialog on first use
            if (NetHeadSettingActivity.getSyncDialog(activity) == null) {
                NetHeadSettingActivity.setSyncDialog(activity, new FactoryDialog(activity));
                NetHeadSettingActivity.getSyncDialog(activity).setTitle(R.string.cmcc_warm);
                NetHeadSettingActivity.getSyncDialog(activity).setMsg(
                        activity.getString(R.string.upload_all_list_cancel_hint));
                NetHeadSettingActivity.getSyncDialog(activity).setButtonOnClickListener(R.id.btn_left,
                        new ConfirmExitClickListener(this));
                NetHeadSettingActivity.getSyncDialog(activity).setButtonOnClickListener(R.id.btn_middle,
                        new CancelExitClickListener(this));
            }
            // onKey fires for both key down and key up, and this check keeps the second event from
            // showing the dialog again.
            if (!NetHeadSettingActivity.getSyncDialog(activity).isShowing()) {
                NetHeadSettingActivity.getSyncDialog(activity).show();
            }
        }
        // Returning false leaves the key unconsumed, so the dialog's own key handling still runs.
        return false;
    }
}
