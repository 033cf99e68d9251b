/*
 * Handles the save button on the family-call screen, which is the last step of anti-theft setup.
 * It validates the typed safe phone number and stores it in the activity's settings together with
 * the device IMSI. It then turns protection on, opens the protection screen, refreshes the
 * application's settings and closes both the password-setup screen and this one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.torrovik.mobileguard.TAApplication;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.phonesteal.PhoneLostProtectActivity;
import com.torrovik.mobileguard.phonesteal.SettingFamilyCallActivity;
import com.torrovik.mobileguard.phonesteal.SettingLostpswActivity;

public final class FamilyCallSaveClickListener implements View.OnClickListener {

    public FamilyCallSaveClickListener(SettingFamilyCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String localEditable = activity.phoneInput.getText().toString();
        // On an invalid number only a toast is shown and nothing is saved, so the user stays on
        // this screen to correct it.
        if (!new PhoneNumberValidator(localEditable).isValid())
            Toast.makeText(activity.getApplicationContext(), R.string.antitheft_setting_phone_error, Toast.LENGTH_SHORT).show();
        else {
            activity.settings.setSafePhone(localEditable);
            // The IMSI is read from the device at the moment of saving and stored next to the
            // phone number.
            activity.settings.setImsi(DeviceInfo.getImsi(activity.getApplicationContext()));
            activity.settings.setProtectionEnabled(true);
            Intent localIntent = new Intent(activity.getApplicationContext(), PhoneLostProtectActivity.class);
            activity.startActivity(localIntent);
            // The refresh runs after all three settings writes, so the refreshed state already
            // sees protection enabled.
            TAApplication.getInstance().refreshSettings();
            // This closes the earlier password-setup screen so that Back from the protection
            // screen does not return into the setup flow.
            ActivityLauncher.finishActivity(SettingLostpswActivity.class);
            activity.finish();
        }
    }
    
    final SettingFamilyCallActivity activity;
}
