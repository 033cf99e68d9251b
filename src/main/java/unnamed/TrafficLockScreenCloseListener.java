/*
 * Click listener that finishes the given TrafficLockScreenActivity, so tapping the view it is set
 * on closes that screen.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.traffic.TrafficLockScreenActivity;

public final class TrafficLockScreenCloseListener implements View.OnClickListener {
    final TrafficLockScreenActivity activity;

    public TrafficLockScreenCloseListener(TrafficLockScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
