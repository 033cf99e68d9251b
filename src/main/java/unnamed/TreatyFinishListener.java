/*
 * Finishes the SoftUseTreatyActivity when the view is clicked.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.home.SoftUseTreatyActivity;

public final class TreatyFinishListener implements View.OnClickListener {
    final SoftUseTreatyActivity activity;

    public TreatyFinishListener(SoftUseTreatyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View arg0) {
        this.activity.finish();
    }
}
