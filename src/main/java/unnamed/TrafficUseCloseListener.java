/*
 * A click handler that finishes the usage activity it was built with, closing that screen.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.traffic.TrafficUseActivity;

public final class TrafficUseCloseListener implements View.OnClickListener {

	final TrafficUseActivity activity;

	public TrafficUseCloseListener(TrafficUseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.finish();
	}

}
