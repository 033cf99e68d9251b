/*
 * Click listener that closes the FactoryDialog it was built with when its view is tapped; nothing
 * else changes.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.harass.net.NetHeadSettingActivity;

public final class CancelDialogClickListener2 implements View.OnClickListener {

    private final FactoryDialog dialog;

    /**
     * Package-visible; onClick reads only the dialog.
     */
    final NetHeadSettingActivity activity;

    public CancelDialogClickListener2(NetHeadSettingActivity netHeadSettingActivity, FactoryDialog factoryDialog) {
        activity = netHeadSettingActivity;
        dialog = factoryDialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
