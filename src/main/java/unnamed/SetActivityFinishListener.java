/*
 * Finishes the MainSetActivity when the view is clicked.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.home.MainSetActivity;

public final class SetActivityFinishListener implements View.OnClickListener {
    final MainSetActivity activity;

    public SetActivityFinishListener(MainSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View arg0) {
        this.activity.finish();
    }
}
