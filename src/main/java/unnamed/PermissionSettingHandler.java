/*
 * Main-thread message handler for the permission settings screen. It closes the progress dialog,
 * shows the outcome as a long toast and redraws the switch image from the switch's current state.
 * Only message 1 also saves the state to preferences. Messages 1 and 3 need a CharSequence in obj
 * for the toast.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.permissionlib.ui.permission.PermissionSetting;

public final class PermissionSettingHandler extends Handler {
    final PermissionSetting setting;
    /**
     * Holds the switch state read most recently, used only to choose the on or off image.
     */
    private boolean enabled;
    public PermissionSettingHandler(PermissionSetting paramPermissionSetting) {
        this.setting=paramPermissionSetting;
    }

    public final void handleMessage(Message paramMessage) {
        int i;
        switch (paramMessage.what) {
            // Message 0 only closes the dialog, if one exists and is showing.
            case 0:
                if ((PermissionSetting.getDialog(this.setting) != null) && (PermissionSetting.getDialog(this.setting).isShowing()))
                    PermissionSetting.getDialog(this.setting).dismiss();

                break;
            case 1:
                if ((PermissionSetting.getDialog(this.setting) != null) && (PermissionSetting.getDialog(this.setting).isShowing()))
                    PermissionSetting.getDialog(this.setting).dismiss();

                // The toast duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(
                        this.setting,
                        (CharSequence) paramMessage.obj,
                        1).show();

                // The result is saved under "permission_setting" with commit, which writes
                // synchronously on this thread before the image is updated.
                SharedPreferences.Editor localEditor = this.setting.preferences.edit();

                localEditor.putBoolean("permission_setting",PermissionSetting.getPermissionSwitch(this.setting).isEnable());
                localEditor.commit();
                this.enabled = PermissionSetting.getPermissionSwitch(this.setting).isEnable();
                if (this.enabled)
                    PermissionSetting.getSwitchImage(this.setting).setImageResource(R.drawable.switch_on_normal);
                else
                    PermissionSetting.getSwitchImage(this.setting).setImageResource(R.drawable.switch_off_normal);

                break;
            // Message 2 shows the fixed running tip instead of message text and does not save the
            // switch state.
            case 2:
                if ((PermissionSetting.getDialog(this.setting) != null) && (PermissionSetting.getDialog(this.setting).isShowing()))
                    PermissionSetting.getDialog(this.setting).dismiss();

                Toast.makeText(
                        this.setting,
                        R.string.running_tip,
                        1).show();
                this.enabled = PermissionSetting.getPermissionSwitch(this.setting).isEnable();
                if (this.enabled)
                    PermissionSetting.getSwitchImage(this.setting).setImageResource(R.drawable.switch_on_normal);
                else
                    PermissionSetting.getSwitchImage(this.setting).setImageResource(R.drawable.switch_off_normal);
        }

        // Message 3 has no case in the switch, so it is handled here. It shows the toast and
        // redraws the image but neither closes the dialog nor saves the state.
        i = paramMessage.what;
        if (i == 3) {
            Toast.makeText(
                    this.setting,
                    (CharSequence) paramMessage.obj,
                    1).show();
            this.enabled = PermissionSetting.getPermissionSwitch(this.setting).isEnable();
            if (this.enabled)
                PermissionSetting.getSwitchImage(this.setting).setImageResource(R.drawable.switch_on_normal);
            else
                PermissionSetting.getSwitchImage(this.setting).setImageResource(R.drawable.switch_off_normal);

        }
    }

}
