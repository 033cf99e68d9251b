/*
 * Click listener that finishes the given TrafficLockActivity, so tapping the view it is set on
 * closes that screen.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.traffic.TrafficLockActivity;

public final class TrafficLockCloseListener implements View.OnClickListener {
    final TrafficLockActivity activity;

    public TrafficLockCloseListener(TrafficLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
