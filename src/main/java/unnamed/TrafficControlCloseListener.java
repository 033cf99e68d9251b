/*
 * Click listener that finishes the given TrafficControlActivity, so tapping the view it is set on
 * closes that screen.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.traffic.TrafficControlActivity;

public final class TrafficControlCloseListener implements View.OnClickListener {
    final TrafficControlActivity activity;

    public TrafficControlCloseListener(TrafficControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        activity.finish();
    }
}
