/*
 * Click handler that closes the activity's month dialog, reached through the static getMonthDialog
 * accessor, and saves nothing.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.traffic.TrafficSettingActivity;

public final class CancelDialogClickListener implements android.view.View.OnClickListener {
    final TrafficSettingActivity activity;

    public CancelDialogClickListener(TrafficSettingActivity i) {
        activity = i;
    }

    @Override
    public final void onClick(View view) {
        TrafficSettingActivity.getMonthDialog(activity).dismiss();
    }
}
