/*
 * Saves the monthly traffic amount typed into an EditText, then refreshes the warm screen and
 * closes its dialog.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.traffic.TrafficWarmActivity;

public final class TrafficMonthSaveListener implements View.OnClickListener {

	final TrafficWarmActivity activity;
	private final EditText amountEdit;

	public TrafficMonthSaveListener(TrafficWarmActivity activity,
			EditText amountEdit) {
		this.activity = activity;
		this.amountEdit = amountEdit;
	}

	@Override
	public final void onClick(View v) {
		// Input is trimmed and must parse as a positive int. Inputs such as "", "0", "-5", "abc"
		// and "3000000000" (past int range) all end in the same toast.
		String monthTraffic = amountEdit.getText().toString().trim();

		if (!TextUtils.isEmpty(monthTraffic)) {
			int parsedTraffic;
			try {
				parsedTraffic = Integer.parseInt(monthTraffic);
			} catch (NumberFormatException e) {
				parsedTraffic = 0;
			}
			if (parsedTraffic > 0) {
				// The number is multiplied by 1024 * 1024 as a long, so "500" gives 524288000. The
				// total is read back into trafficInfo, the text is refreshed and the remaining
				// amount is sent out before the dialog is dismissed.
				TrafficWarmActivity.setTotalTraffic(activity, Long.parseLong(monthTraffic)* 1024 * 1024);
				activity.trafficInfo.setMonthTotal(TrafficWarmActivity.getTotalTraffic(activity));
				TrafficWarmActivity.refreshTrafficText(activity);
				NotificationControl.sendFlowUpdate(activity, activity.trafficInfo
						.getMonthRemaining());
				TrafficWarmActivity.getDialog(activity).dismiss();
			} else {
				Toast.makeText(activity,
						R.string.traffic_month_error_null,
						Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(activity,
					R.string.traffic_month_error_null,
					Toast.LENGTH_SHORT).show();
		}
	}

}
