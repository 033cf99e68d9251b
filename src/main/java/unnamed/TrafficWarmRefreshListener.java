/*
 * A click calls TrafficWarmActivity.showMonthPlan with the held activity; the clicked view
 * argument is not read.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.traffic.TrafficWarmActivity;

public final class TrafficWarmRefreshListener implements
		View.OnClickListener {

	final TrafficWarmActivity activity;

	public TrafficWarmRefreshListener(TrafficWarmActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View arg0) {
		TrafficWarmActivity.showMonthPlan(activity);
	}

}
