/*
 * Handles the submit button of the find-password dialog on the login screen. The user types a
 * mobile number, and if it equals the bound mobile stored in settings, the saved password is shown
 * in the phone text view. That view is turned into a result line while the input and hint are
 * hidden. Empty or non-matching input only shows a toast and keeps the result hidden.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.phonesteal.PhoneLoginActivity;

public final class FindPasswordClickListener implements View.OnClickListener {

    public FindPasswordClickListener(PhoneLoginActivity activity, TextView phone, EditText mobile, TextView hint) {
        super();
        this.activity = activity;
        this.phone = phone;
        this.mobile = mobile;
        this.hint = hint;
    }

    @Override
    public final void onClick(View v) {
        // If the result line is already visible, the password has been revealed before, so this
        // click closes the dialog; the rest of the method still runs afterwards.
        if(phone.getVisibility() == View.VISIBLE)
            activity.findPasswordDialog.dismiss();
        
        String input = mobile.getText().toString().trim();
        // The input is trimmed first, so a value of only spaces counts as empty.
        if (input == null || input.equals("")) {
            phone.setVisibility(View.GONE);
            Toast.makeText(
                    activity.getApplicationContext(),
                    activity.getResources().getString(R.string.antitheft_find_passwor_mobile),
                    Toast.LENGTH_SHORT).show();
        } else {
            // The match is exact string equality with the stored bound mobile, so any formatting
            // difference, such as an added prefix, counts as a mismatch.
            if (input.equals(activity.settings.getBoundMobile())) {
                phone.setText(String.format(
                        activity.getResources().getString(R.string.antitheft_find_passwor),
                        activity.settings.getPassword()));
                phone.setVisibility(View.VISIBLE);
                mobile.setVisibility(View.GONE);
                hint.setVisibility(View.GONE);
                // Hiding the middle button leaves the dialog showing only the revealed password.
                activity.findPasswordDialog.setButtonVisibility(R.id.btn_middle, false);
            } else {
                phone.setVisibility(View.GONE);
                Toast.makeText(
                        activity.getApplicationContext(),
                        activity.getResources().getString(R.string.antitheft_find_passwor_mobile_error),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }
    
    final PhoneLoginActivity activity;
    private final TextView phone;
    private final EditText mobile;
    private final TextView hint;
}
