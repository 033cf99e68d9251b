/*
 * Handles the confirm button of the change-password dialog. It checks the old password, then the
 * new one and its confirmation, saves it and closes the dialog.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.phonesteal.PhoneSettingActivity;

public final class SetPasswordClickListener implements View.OnClickListener {

    public SetPasswordClickListener(PhoneSettingActivity activity, EditText pass, EditText new_pass_1, EditText new_pass_2) {
        this.activity = activity;
        this.pass = pass;
        this.new_pass_1 = new_pass_1;
        this.new_pass_2 = new_pass_2;
    }

    @Override
    public final void onClick(View paramView) {
        String str1 = pass.getText().toString();
        String str2 = new_pass_1.getText().toString();
        String str3 = new_pass_2.getText().toString();
        // Each failed check shows a toast and leaves the dialog open. A new password needs at
        // least 4 characters, so "123" is rejected and "1234" repeated twice is accepted.
        if (!str1.equals(activity.settings.getPassword()))
            Toast.makeText(activity, R.string.antitheft_login_password_error, Toast.LENGTH_SHORT).show();
        else if (str2 == null || str2.length() < 4)
            Toast.makeText(activity, R.string.antitheft_setting_password_error, Toast.LENGTH_SHORT).show();
        else if (!str2.equals(str3))
            Toast.makeText(activity, R.string.antitheft_setting_password_error2, Toast.LENGTH_SHORT).show();
        else {
            // The dialog closes only after a successful save.
            activity.settings.setPassword(str2);
            Toast.makeText(activity, R.string.antitheft_setting_password_succeed, Toast.LENGTH_SHORT).show();
            activity.passwordDialog.dismiss();
        }
    }
    
    final PhoneSettingActivity activity;
    private final EditText pass;
    private final EditText new_pass_1;
    private final EditText new_pass_2;
}
