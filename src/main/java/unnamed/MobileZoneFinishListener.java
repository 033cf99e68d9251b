/*
 * Finishes the MobileZoneActivity when the view is clicked.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.home.MobileZoneActivity;

public final class MobileZoneFinishListener implements View.OnClickListener {
    final MobileZoneActivity activity;

    public MobileZoneFinishListener(MobileZoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View arg0) {
        this.activity.finish();
    }
}
