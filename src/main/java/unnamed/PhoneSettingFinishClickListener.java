/*
 * Closes the anti-theft settings screen when the bound view is clicked.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.phonesteal.PhoneSettingActivity;

public final class PhoneSettingFinishClickListener implements View.OnClickListener {

    public PhoneSettingFinishClickListener(PhoneSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
    
    final PhoneSettingActivity activity;
}
