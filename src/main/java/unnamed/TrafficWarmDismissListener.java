/*
 * Dismisses the dialog that TrafficWarmActivity.getDialog returns for the held activity; the
 * activity itself stays open.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.traffic.TrafficWarmActivity;

public final class TrafficWarmDismissListener implements View.OnClickListener {

	final TrafficWarmActivity activity;

	public TrafficWarmDismissListener(TrafficWarmActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		TrafficWarmActivity.getDialog(activity).dismiss();
	}

}
