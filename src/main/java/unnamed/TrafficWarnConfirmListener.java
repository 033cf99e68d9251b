/*
 * On confirm, calls disableMobileData on the dialog's traffic info and then finishes the static
 * dialog instance.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.traffic.TrafficWarnDialog;

public final class TrafficWarnConfirmListener implements View.OnClickListener {

	final TrafficWarnDialog dialog;

	public TrafficWarnConfirmListener(TrafficWarnDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		// A nonzero result leads to TrafficManager.openDataSettings before the finish below.
		if (TrafficWarnDialog.getTrafficInfo(dialog).disableMobileData() != 0) {

			TrafficWarnDialog.getTrafficInfo(dialog);
			TrafficManager.openDataSettings(TrafficWarnDialog.instance);
		}
		TrafficWarnDialog.instance.finish();
	}

}
