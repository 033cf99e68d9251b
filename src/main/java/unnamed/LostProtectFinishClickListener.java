/*
 * Closes the phone-lost protection screen when the bound view is clicked.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.phonesteal.PhoneLostProtectActivity;

public final class LostProtectFinishClickListener implements View.OnClickListener {

    public LostProtectFinishClickListener(PhoneLostProtectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
    
    final PhoneLostProtectActivity activity;
}
