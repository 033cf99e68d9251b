/*
 * Click handler that closes the traffic settings screen by calling finish on the activity it was
 * built with; it saves no setting.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.traffic.TrafficSettingActivity;

public final class TrafficSettingFinishListener implements android.view.View.OnClickListener {
    final TrafficSettingActivity activity;

    public TrafficSettingFinishListener(TrafficSettingActivity i) {
        activity = i;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();

    }
}
