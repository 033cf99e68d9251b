/*
 * Click listener whose only effect is dismissing the FactoryDialog given to its constructor.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.harass.net.NetHeadSettingActivity;

public final class DismissClickListener3 implements View.OnClickListener {
    private final FactoryDialog dialog;

    /**
     * Kept with package visibility; the click path uses only the dialog.
     */
    final NetHeadSettingActivity activity;

    public DismissClickListener3(NetHeadSettingActivity netHeadSettingActivity, FactoryDialog dialog) {
        activity = netHeadSettingActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
