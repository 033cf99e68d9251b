/*
 * Handles the confirm button of the change-safe-phone dialog. It validates the number, stores it,
 * shows it as the settings item's summary and closes the dialog.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.phonesteal.PhoneSettingActivity;

public final class SetPhoneClickListener implements View.OnClickListener {

    public SetPhoneClickListener(PhoneSettingActivity activity, EditText pop_p) {
        this.activity = activity;
        this.pop_p = pop_p;
    }

    @Override
    public final void onClick(View paramView) {
        String localEditable = pop_p.getText().toString();
        if (!new PhoneNumberValidator(localEditable).isValid()) {
            // The duration 0 is Toast.LENGTH_SHORT; an invalid number keeps the dialog open.
            Toast.makeText(activity, R.string.antitheft_setting_phone_error, 0).show();
        } else {
            activity.settings.setSafePhone(localEditable);
            Toast.makeText(activity, R.string.antitheft_setting_phone_succeed, 0).show();
            // The summary is updated to the number just saved so the settings item matches the
            // stored value.
            activity.phoneItem.setSummary(localEditable);
            activity.phoneDialog.dismiss();
        }
    }
    
    final PhoneSettingActivity activity;
    private final EditText pop_p;
}
