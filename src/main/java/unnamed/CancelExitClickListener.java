/*
 * Cancels the activity's sync confirmation dialog when its middle button is clicked, reaching
 * NetHeadSettingActivity through the owning ExitKeyListener.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.harass.net.NetHeadSettingActivity;

/**
 * CancelExitClickListener — cancels the confirmation dialog.
 *
 * @see ExitKeyListener
 */
final class CancelExitClickListener implements View.OnClickListener {

    final ExitKeyListener owner;

    CancelExitClickListener(ExitKeyListener parent) {
        this.owner = parent;
    }

    @Override
    public void onClick(View v) {
        NetHeadSettingActivity.getSyncDialog(owner.activity).cancel();
    }
}
