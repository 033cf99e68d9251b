/*
 * Saves the settlement day chosen in the date dialog into the traffic manager, rebuilds the
 * settlement summary from the stored value and closes the dialog.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.traffic.TrafficSettingActivity;

public final class SettlementDateClickListener implements android.view.View.OnClickListener {
    final TrafficSettingActivity activity;
    private final String[] options;

    public SettlementDateClickListener(TrafficSettingActivity i, String[] days) {
        activity = i;
        options = days;
    }

    @Override
    public final void onClick(View v) {
        if (TrafficSettingActivity.getFirstDayButton(activity).isChecked()) {
            TrafficSettingActivity.getTrafficManager(activity).setSettlementDay(1);
        } else if (TrafficSettingActivity.getLastDayButton(activity).isChecked()) {
            // The last-day choice stores the length of the options array, so a 31-entry array
            // stores day 31.
            TrafficSettingActivity.getTrafficManager(activity).setSettlementDay(options.length);
        }
        // When neither button is checked nothing is written, but the summary is still rebuilt from
        // whatever getSettlementDay returns.
        TrafficSettingActivity.getSettlementItem(activity).setSummary(
                activity.getString(
                        R.string.traffic_month_settlement_date_descpition,
                        Integer.valueOf(TrafficSettingActivity.getTrafficManager(activity).getSettlementDay())
                )
        );
        TrafficSettingActivity.getDateDialog(activity).dismiss();
    }
}
