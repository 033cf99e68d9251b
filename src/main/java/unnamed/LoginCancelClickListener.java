/*
 * Closes the anti-theft login screen when cancel is clicked.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.phonesteal.PhoneLoginActivity;

public final class LoginCancelClickListener implements View.OnClickListener {

    public LoginCancelClickListener(PhoneLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
    
    final PhoneLoginActivity activity;
}
