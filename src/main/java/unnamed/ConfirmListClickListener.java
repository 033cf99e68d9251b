/*
 * Confirm-button listener: closes its dialog, then passes the list captured at construction to
 * NetHeadSettingActivity.startNumberSync for the owning activity.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.harass.net.NetHeadSettingActivity;

import java.util.List;

public final class ConfirmListClickListener implements View.OnClickListener {

    /**
     * Raw List handed on unchanged; whoever builds the listener sets its element type.
     */
    private final List list;

    private final FactoryDialog dialog;

    final NetHeadSettingActivity activity;

    public ConfirmListClickListener(NetHeadSettingActivity netHeadSettingActivity, FactoryDialog factoryDialog, List list) {
        activity = netHeadSettingActivity;
        dialog = factoryDialog;
        this.list = list;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        NetHeadSettingActivity.startNumberSync(activity, list);
    }
}
