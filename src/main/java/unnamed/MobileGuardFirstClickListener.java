/*
 * A click listener holding a MobileGuardActivity; its onClick runs no code, so clicks change
 * nothing.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.js.MobileGuardActivity;

public final class MobileGuardFirstClickListener implements View.OnClickListener {
    final MobileGuardActivity activity;

    public MobileGuardFirstClickListener(MobileGuardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View arg0) {
    }
}
