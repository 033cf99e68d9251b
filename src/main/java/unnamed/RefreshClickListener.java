/*
 * Click listener that calls NetHeadSettingActivity.runBackFinish on the activity it was built
 * with, regardless of which view was clicked.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.harass.net.NetHeadSettingActivity;

public final class RefreshClickListener implements View.OnClickListener {

    final NetHeadSettingActivity activity;

    public RefreshClickListener(NetHeadSettingActivity netHeadSettingActivity) {
        activity = netHeadSettingActivity;
    }

    @Override
    public final void onClick(View v) {
        NetHeadSettingActivity.runBackFinish(activity);
    }
}
