/*
 * Click handler that passes its activity to the static clearTrafficData. It keeps no state of its
 * own.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.traffic.TrafficSettingActivity;

public final class ResetClickListener implements android.view.View.OnClickListener {
    final TrafficSettingActivity activity;

    public ResetClickListener(TrafficSettingActivity i) {
        activity = i;
    }

    @Override
    public final void onClick(View v) {
        TrafficSettingActivity.clearTrafficData(activity);
    }
}
