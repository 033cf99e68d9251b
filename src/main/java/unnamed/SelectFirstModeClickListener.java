/*
 * Checks the first-day button and unchecks the last-day button, keeping the pair exclusive by
 * hand. Nothing is stored here; SettlementDateClickListener reads these buttons to pick the day.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.traffic.TrafficSettingActivity;

public final class SelectFirstModeClickListener implements android.view.View.OnClickListener {
    final TrafficSettingActivity activity;

    public SelectFirstModeClickListener(TrafficSettingActivity i) {
        activity = i;
    }

    @Override
    public final void onClick(View view) {
        TrafficSettingActivity.getFirstDayButton(activity).setChecked(true);
        TrafficSettingActivity.getLastDayButton(activity).setChecked(false);
    }
}
