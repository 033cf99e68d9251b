/*
 * Tapping the attached view dismisses the FactoryDialog passed in at construction; onClick reads
 * neither the view nor the activity.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.harass.net.NetHeadSettingActivity;

public final class DismissDialogClickListener implements View.OnClickListener {
    private final FactoryDialog dialog;

    final NetHeadSettingActivity activity;

    public DismissDialogClickListener(NetHeadSettingActivity netHeadSettingActivity, FactoryDialog factoryDialog) {
        activity = netHeadSettingActivity;
        dialog = factoryDialog;
    }

    @Override
    public final void onClick(View v) {
        // Works whatever view id was clicked.
        dialog.dismiss();
    }
}
