/*
 * Saves the percentage chosen in the limit dialog as the manager's month warning threshold, then
 * refreshes the limit summary, posts a flow notification and closes the dialog.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.traffic.TrafficSettingActivity;

public final class LimitSaveClickListener implements android.view.View.OnClickListener {
    final TrafficSettingActivity activity;

    public LimitSaveClickListener(TrafficSettingActivity i) {
        activity = i;
    }

    @Override
    public final void onClick(View v) {
        TrafficSettingActivity.getTrafficManager(activity).setMonthWarnThreshold(TrafficSettingActivity.getPercent(activity));
        // The summary shows the same percent with a trailing '%', so 80 reads as 80%.
        TrafficSettingActivity.getLimitItem(activity).setSummary(
                activity.getResources().getString(
                        R.string.traffic_inform_limit_descpiton,
                        String.valueOf(TrafficSettingActivity.getPercent(activity)) + "%"
                )
        );
        // The notification receives the sum from getMonthRemaining; the dialog is dismissed only
        // after the threshold, summary and notification steps finish.
        NotificationControl.sendFlowUpdate(
                activity,
                TrafficSettingActivity.getTrafficManager(activity).getMonthRemaining()
        );
        TrafficSettingActivity.getLimitDialog(activity).dismiss();
    }
}
