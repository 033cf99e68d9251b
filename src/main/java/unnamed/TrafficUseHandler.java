/*
 * Handles the load-finished message on the usage screen. It shows the empty view when no entries
 * were loaded, and otherwise shows a list backed by a new TrafficMonthUsageAdapter.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.torrovik.mobileguard.traffic.TrafficUseActivity;

public final class TrafficUseHandler extends Handler {

	final TrafficUseActivity activity;

	public TrafficUseHandler(TrafficUseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// msg.what is never checked, so any message runs this body, and refreshData is called in
		// both branches.
		super.handleMessage(msg);

		if (TrafficUseActivity.getEntries(activity).size() == 0) {
			this.activity.emptyView.setVisibility(View.VISIBLE);
			TrafficUseActivity.getListView(activity).setVisibility(
					View.GONE);
		} else {
			this.activity.emptyView.setVisibility(View.GONE);
			TrafficUseActivity.getListView(activity).setVisibility(View.VISIBLE);
			TrafficUseActivity.setAdapter(activity, new TrafficMonthUsageAdapter(
					TrafficUseActivity.getEntries(activity),
					this.activity));
			TrafficUseActivity.getListView(activity).setAdapter(
					TrafficUseActivity.getAdapter(activity));
		}
		TrafficUseActivity.refreshData(activity);
	}

}
