/*
 * Closes the change-safe-phone dialog without saving.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.phonesteal.PhoneSettingActivity;

public final class SetPhoneDismissClickListener implements View.OnClickListener {

    public SetPhoneDismissClickListener(PhoneSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.phoneDialog.dismiss();
    }
    
    final PhoneSettingActivity activity;
}
