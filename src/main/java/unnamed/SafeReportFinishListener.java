/*
 * Click listener that closes the SafeReportMainActivity it was built with by calling finish on it.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.safereport.SafeReportMainActivity;

public final class SafeReportFinishListener implements View.OnClickListener {
    final SafeReportMainActivity activity;

    public SafeReportFinishListener(SafeReportMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
