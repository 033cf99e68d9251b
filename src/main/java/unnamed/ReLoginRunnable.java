/*
 * Shows the re-login dialog on the given Activity unless it is finishing, and clears the net
 * head-setting-phone flag either way.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.torrovik.mobileguard.harass.service.NetHarassEntryService;

public final class ReLoginRunnable implements Runnable {
    Context context;

    public ReLoginRunnable(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        // The context must be an Activity, or this cast throws ClassCastException.
        Activity activity = (Activity) this.context;
        FactoryDialog accountInfoDialog = new FactoryDialog(this.context);
        accountInfoDialog.setReLoginLayout();
        if (!activity.isFinishing()) {
            accountInfoDialog.show();
        }
        NetHarassEntryService.getInstance(this.context).setNetHeadSettingPhone(false);
    }
}
