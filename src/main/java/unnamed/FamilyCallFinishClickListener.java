/*
 * Closes the family-call settings screen when the bound view is clicked.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.phonesteal.SettingFamilyCallActivity;

public final class FamilyCallFinishClickListener implements View.OnClickListener {

    public FamilyCallFinishClickListener(SettingFamilyCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
    
    final SettingFamilyCallActivity activity;
}
