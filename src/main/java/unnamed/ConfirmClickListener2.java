/*
 * Confirms the back dialog of NetHeadSettingActivity. The activity's back-finish step runs first
 * and the dialog is dismissed afterwards, so it stays visible while that step runs.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.harass.net.NetHeadSettingActivity;

/**
 * ConfirmClickListener2 — runs the back-finish logic and dismisses the back dialog.
 */
public final class ConfirmClickListener2 implements View.OnClickListener {

    final NetHeadSettingActivity activity;

    public ConfirmClickListener2(NetHeadSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NetHeadSettingActivity.runBackFinish(activity);
        NetHeadSettingActivity.getBackDialog(activity).dismiss();
    }
}
