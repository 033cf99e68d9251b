/*
 * Opens TrafficSettingActivity from the held warm activity with an explicit Intent on click; the
 * clicked view itself is not read.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torrovik.mobileguard.traffic.TrafficSettingActivity;
import com.torrovik.mobileguard.traffic.TrafficWarmActivity;

public final class TrafficWarmSettingListener implements View.OnClickListener {

	final TrafficWarmActivity activity;

	public TrafficWarmSettingListener(TrafficWarmActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.startActivity(new Intent(activity, TrafficSettingActivity.class));
	}

}
