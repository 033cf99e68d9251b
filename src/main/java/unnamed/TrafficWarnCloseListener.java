/*
 * Finishes whatever TrafficWarnDialog.instance holds at click time, not the dialog given to the
 * constructor.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.traffic.TrafficWarnDialog;

public final class TrafficWarnCloseListener implements View.OnClickListener {

	final TrafficWarnDialog dialog;

	public TrafficWarnCloseListener(TrafficWarnDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		TrafficWarnDialog.instance.finish();
	}

}
