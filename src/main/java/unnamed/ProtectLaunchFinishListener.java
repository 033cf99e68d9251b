/*
 * Click listener that closes the ProtectLaunchUI it was built with by calling finish on it.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.safereport.ProtectLaunchUI;

public final class ProtectLaunchFinishListener implements View.OnClickListener {
    final ProtectLaunchUI ui;

    public ProtectLaunchFinishListener(ProtectLaunchUI ui) {
        this.ui = ui;
    }

    @Override
    public final void onClick(View v) {
        ui.finish();
    }
}
