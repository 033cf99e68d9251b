/*
 * Click listener that calls NetHeadSettingActivity.confirmExit, passing its activity as both
 * arguments; the clicked view is not used.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.harass.net.NetHeadSettingActivity;

public final class ToggleSyncClickListener implements View.OnClickListener {

    final NetHeadSettingActivity activity;

    public ToggleSyncClickListener(NetHeadSettingActivity activityStar) {
        activity = activityStar;
    }

    @Override
    public final void onClick(View v) {
        NetHeadSettingActivity.confirmExit(activity, activity);
    }
}
