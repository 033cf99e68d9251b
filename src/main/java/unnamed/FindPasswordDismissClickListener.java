/*
 * Closes the find-password dialog held by the login activity.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.phonesteal.PhoneLoginActivity;

public final class FindPasswordDismissClickListener implements View.OnClickListener {

    public FindPasswordDismissClickListener(PhoneLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.findPasswordDialog.dismiss();
    }
 
    final PhoneLoginActivity activity;
}
