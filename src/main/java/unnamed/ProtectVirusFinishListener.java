/*
 * Click listener that closes the ProtectVirusActiviy it was built with by calling finish on it.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.safereport.ProtectVirusActiviy;

public final class ProtectVirusFinishListener implements View.OnClickListener {
    final ProtectVirusActiviy activity;

    public ProtectVirusFinishListener(ProtectVirusActiviy activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
