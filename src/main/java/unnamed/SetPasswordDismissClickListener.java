/*
 * Closes the change-password dialog without saving.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.phonesteal.PhoneSettingActivity;

public final class SetPasswordDismissClickListener implements View.OnClickListener {

    public SetPasswordDismissClickListener(PhoneSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.passwordDialog.dismiss();
    }
    
    final PhoneSettingActivity activity;
}
