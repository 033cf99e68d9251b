/*
 * Closes the back dialog and then finishes NetHeadSettingActivity. Unlike ConfirmClickListener2,
 * it calls finish directly rather than running the back-finish step.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.harass.net.NetHeadSettingActivity;

/**
 * DismissFinishClickListener — dismisses the back dialog
 * and finishes the settings activity.
 */
public final class DismissFinishClickListener implements View.OnClickListener {

    final NetHeadSettingActivity activity;

    public DismissFinishClickListener(NetHeadSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NetHeadSettingActivity.getBackDialog(activity).dismiss();
        activity.finish();
    }
}
