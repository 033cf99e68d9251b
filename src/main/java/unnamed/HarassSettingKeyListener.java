package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import com.torrovik.mobileguard.harass.net.NetHeadLoginActivity;
import com.torrovik.mobileguard.harass.net.NetHeadSettingActivity;

/**
 * Key listener for a dialog on the login screen: dismisses the dialog,
 * opens the settings screen and stores the phone number.
 */
public final class HarassSettingKeyListener implements DialogInterface.OnKeyListener {

    final NetHeadLoginActivity activity;

    /** The phone number to store. */
    private final String phoneNumber;

    public HarassSettingKeyListener(NetHeadLoginActivity activity, String phoneNumber) {
        this.activity    = activity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public boolean onKey(android.content.DialogInterface dialog, int keyCode, KeyEvent event) {
        // This runs on every key event, with no key code check. Any key dismisses the dialog,
        // opens the settings screen and stores the number.
        dialog.dismiss();
        Intent intent = new Intent(activity, NetHeadSettingActivity.class);
        intent.putExtra("isnumsame", false);
        activity.startActivity(intent);
        // The number is stored after startActivity and before finish.
        NetHeadLoginActivity.getService(activity).setNetHeadPhoneCall(phoneNumber);
        activity.finish();
        // Returning false leaves the event unconsumed, so the dialog's own key handling still
        // runs.
        return false;
    }
}
