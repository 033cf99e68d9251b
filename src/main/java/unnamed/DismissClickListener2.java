/*
 * Closes the activity's dialog after clearing its time-dialog-shown flag, which is the same flag
 * CancelKeyListener clears on any key press.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.harass.net.NetHeadSettingActivity;

/**
 * DismissClickListener2 — resets the dialog-shown flag and dismisses the dialog.
 */
public final class DismissClickListener2 implements View.OnClickListener {

    final NetHeadSettingActivity activity;

    public DismissClickListener2(NetHeadSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NetHeadSettingActivity.setTimeDialogShown(activity, Boolean.valueOf(false));
        NetHeadSettingActivity.getDialog(activity).dismiss();
    }
}
