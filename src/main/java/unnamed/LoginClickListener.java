/*
 * Handles the login screen's buttons: one opens the find-password dialog, and the other checks the
 * typed password against the stored anti-theft password.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.phonesteal.PhoneLoginActivity;
import com.torrovik.mobileguard.phonesteal.PhoneLostProtectActivity;

public final class LoginClickListener implements View.OnClickListener {

    public LoginClickListener(PhoneLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View paramView) {
        switch (paramView.getId()) {
        case R.id.btn_forget:
            PhoneLoginActivity.showFindPasswordDialog(activity);
            break;
        case R.id.btn_antithe_login:
            // The typed password must equal the stored one exactly; there is no trimming.
            if (activity.passwordInput.getText().toString().equals(activity.settings.getPassword())) {
                Intent localIntent = new Intent(activity.getApplicationContext(), PhoneLostProtectActivity.class);
                activity.startActivity(localIntent);
                // The login screen finishes after a success so Back from the protection screen
                // skips it.
                activity.finish();
            } else {
                Toast.makeText(activity.getApplicationContext(), R.string.antitheft_login_password_error, Toast.LENGTH_SHORT).show();
            }
        default:
            break;
        }
    }
    
    final PhoneLoginActivity activity;
}
