/*
 * Closes the password setup screen when the bound view is clicked.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.phonesteal.SettingLostpswActivity;

public final class LostPasswordFinishClickListener implements View.OnClickListener {

    public LostPasswordFinishClickListener(SettingLostpswActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
    
    final SettingLostpswActivity activity;
}
