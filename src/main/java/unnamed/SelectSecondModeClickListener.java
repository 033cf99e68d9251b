/*
 * Unchecks the first-day button and checks the last-day button, the mirror of
 * SelectFirstModeClickListener. No setting is written; SettlementDateClickListener later reads the
 * buttons.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.traffic.TrafficSettingActivity;

public final class SelectSecondModeClickListener implements android.view.View.OnClickListener {
    final TrafficSettingActivity activity;

    public SelectSecondModeClickListener(TrafficSettingActivity i) {
        activity = i;
    }

    @Override
    public final void onClick(View v) {
        TrafficSettingActivity.getFirstDayButton(activity).setChecked(false);
        TrafficSettingActivity.getLastDayButton(activity).setChecked(true);
    }
}
