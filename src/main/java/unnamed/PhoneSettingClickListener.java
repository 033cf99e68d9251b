/*
 * Handles the anti-theft settings screen: one item turns protection off and leaves, while the
 * other two open the change-password and change-safe-phone dialogs.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.js.SecurityApplication;
import com.torrovik.mobileguard.phonesteal.PhoneLostProtectActivity;
import com.torrovik.mobileguard.phonesteal.PhoneSettingActivity;

public final class PhoneSettingClickListener implements View.OnClickListener {

    public PhoneSettingClickListener(PhoneSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View paramView) {
        switch (paramView.getId()) {
        case R.id.cp_antithe_open:
            // Protection is disabled before the application refreshes its settings, so the refresh
            // sees the new value.
            activity.settings.setProtectionEnabled(false);
            SecurityApplication.getInstance().refreshSettings();
            // The protection screen below is closed as well, so the user does not return to a
            // screen for a feature that is now off.
            ActivityLauncher.finishActivity(PhoneLostProtectActivity.class);
            activity.finish();
            break;
        case R.id.cp_antithe_pas:
            PhoneSettingActivity.showPasswordDialog(activity);
            break;
        case R.id.cp_antithe_phone:
            PhoneSettingActivity.showPhoneDialog(activity);
            break;
        default:
            break;
        }
    }
    
    final PhoneSettingActivity activity;
}
