/*
 * Finishes the warm activity it holds when the bound view is clicked, closing that screen.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.traffic.TrafficWarmActivity;

public final class TrafficWarmCloseListener implements View.OnClickListener {

	final TrafficWarmActivity activity;

	public TrafficWarmCloseListener(TrafficWarmActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.finish();
	}

}
