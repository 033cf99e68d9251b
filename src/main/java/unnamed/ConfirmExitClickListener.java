package unnamed;

import android.view.View;

import com.torrovik.mobileguard.harass.net.NetHeadSettingActivity;

/**
 * ConfirmExitClickListener — confirms the exit from the confirmation dialog:
 * dismisses the progress dialog, cancels the confirmation dialog and sets the flag.
 *
 * @see ExitKeyListener
 */
final class ConfirmExitClickListener implements View.OnClickListener {

    final ExitKeyListener owner;

    ConfirmExitClickListener(ExitKeyListener parent) {
        this.owner = parent;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens while the activity is finishing or the progress dialog is hidden. In
        // that case the confirmation dialog also stays open.
        if (!owner.activity.isFinishing() && NetHeadSettingActivity.getProgressDialog(owner.activity).isShowing()) {
            NetHeadSettingActivity.getProgressDialog(owner.activity).dismiss();
            NetHeadSettingActivity.getSyncDialog(owner.activity).cancel();
            // The local-synced flag is set only after the progress dialog has been dismissed.
            NetHeadSettingActivity.setLocalSynced(owner.activity, true);
        }
    }
}
