/*
 * Handles the confirm button on the anti-theft password setup screen. It checks the first password
 * field and its confirmation, saves the password to settings and moves on to the family-call
 * screen.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.phonesteal.SettingFamilyCallActivity;
import com.torrovik.mobileguard.phonesteal.SettingLostpswActivity;

public final class KeywordAddClickListener implements View.OnClickListener {

    public KeywordAddClickListener(SettingLostpswActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View paramView) {
        // Only the keyword_add id is acted on, so this listener can be shared with other views
        // without effect.
        switch (paramView.getId()) {
        case R.id.keyword_add:
            String str1 = activity.passwordInput.getText().toString();
            String str2 = activity.confirmPasswordInput.getText().toString();
            // The checks run in order: empty, shorter than 4, then mismatch. For example, "abc"
            // fails on length, "abcd" with "abce" fails on confirmation, and "abcd" with "abcd" is
            // saved.
            if (TextUtils.isEmpty(str1))
                Toast.makeText(activity.getApplicationContext(), R.string.antitheft_setting_password_error1,
                        Toast.LENGTH_SHORT).show();
            else if (str1.length() < 4)
                Toast.makeText(activity.getApplicationContext(), R.string.antitheft_setting_password_error,
                        Toast.LENGTH_SHORT).show();
            else if (!str1.equals(str2))
                Toast.makeText(activity.getApplicationContext(), R.string.antitheft_setting_password_error2,
                        Toast.LENGTH_SHORT).show();
            else {
                // The password is stored before the next screen starts; this screen is not
                // finished, so Back returns to it.
                activity.settings.setPassword(str1);

                Intent localIntent = new Intent(activity.getApplicationContext(), SettingFamilyCallActivity.class);
                activity.startActivity(localIntent);
            }
            break;
        default:
            break;
        }
    }
    
    final SettingLostpswActivity activity;
}
