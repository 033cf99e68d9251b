/*
 * Click handler that dismisses the activity's date dialog, obtained through the static
 * getDateDialog accessor, and writes no setting.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.traffic.TrafficSettingActivity;

public final class DateDismissClickListener implements android.view.View.OnClickListener {
    final TrafficSettingActivity activity;

    public DateDismissClickListener(TrafficSettingActivity i) {
        activity = i;
    }

    @Override
    public final void onClick(View v) {
        TrafficSettingActivity.getDateDialog(activity).dismiss();
    }
}
