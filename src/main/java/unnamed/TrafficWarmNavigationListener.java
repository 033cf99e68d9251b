/*
 * One click handler shared by several views on the warm screen, routed by view id to the usage,
 * control or lock activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.traffic.TrafficControlActivity;
import com.torrovik.mobileguard.traffic.TrafficLockActivity;
import com.torrovik.mobileguard.traffic.TrafficUseActivity;
import com.torrovik.mobileguard.traffic.TrafficWarmActivity;

public final class TrafficWarmNavigationListener implements View.OnClickListener {

	final TrafficWarmActivity activity;

	public TrafficWarmNavigationListener(TrafficWarmActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Both rank ids open TrafficUseActivity. The control and lock cases build their Intent
		// with the application context but still start it from the activity. Any other id does
		// nothing.
		switch (v.getId()) {
		case R.id.traffic_use_rank_ll_not:
			activity.startActivity(new Intent(activity, TrafficUseActivity.class));
			break;
		case R.id.traffic_use_rank_ll:
			activity.startActivity(new Intent(activity, TrafficUseActivity.class));
			break;
		case R.id.traffic_network_control_ll:
			activity.startActivity(new Intent(activity
					.getApplicationContext(), TrafficControlActivity.class));
			break;
		case R.id.traffic_lock_ll:
			activity.startActivity(new Intent(activity
					.getApplicationContext(), TrafficLockActivity.class));
			break;
		}
	}

}
