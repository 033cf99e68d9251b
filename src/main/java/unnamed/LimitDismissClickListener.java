/*
 * Click handler that closes the limit dialog from getLimitDialog and discards the chosen
 * percentage, which only LimitSaveClickListener stores.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.traffic.TrafficSettingActivity;

public final class LimitDismissClickListener implements android.view.View.OnClickListener {
    final TrafficSettingActivity activity;

    public LimitDismissClickListener(TrafficSettingActivity i) {
        activity = i;
    }

    @Override
    public final void onClick(View v) {
        TrafficSettingActivity.getLimitDialog(activity).dismiss();
    }
}
