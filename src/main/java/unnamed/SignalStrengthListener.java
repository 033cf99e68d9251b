/*
 * Turns each GSM signal-strength update into dBm and shows a weak, medium or strong label, a
 * progress value and the dBm text on PerformanceReportActivity.
 */
package unnamed;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

import com.torrovik.mobileguard.safereport.PerformanceReportActivity;

/**
 * 显示信号的状态
 * 
 * Show signal state
 *
 */
public final class SignalStrengthListener extends PhoneStateListener {
	final PerformanceReportActivity activity;

	private SignalStrengthListener(PerformanceReportActivity activity) {
		this.activity = activity;
	}

	/** 该信号强度的改变事件 */
	public final void onSignalStrengthsChanged(SignalStrength signalStrength) {
		super.onSignalStrengthsChanged(signalStrength);
		// dBm = 2 × reading − 113; a reading of 20 gives −73.
		int dbm = signalStrength.getGsmSignalStrength() * 2 - 113;
		int progress = 0;
		// At −100 dBm or below, progress stays 0; above that, progress is dbm + 170, so −73 gives
		// 97.
		if (dbm <= -100) {
			activity.signalLevelView.setText("信号(弱)");
		}
		if (-100 < dbm && dbm < -75) {

			progress = dbm + 170;
			activity.signalLevelView.setText("信号(中)");
		}
		if (dbm >= -75) {
			progress = dbm + 170;
			activity.signalLevelView.setText("信号(强)");
		}
		// 更改它来更新信号的强度
		activity.signalProgressBar.setProgress(progress);
		activity.signalValueView.setText(new StringBuilder(String.valueOf(dbm)).append("dbm")
				.toString());
	}

	public SignalStrengthListener(final PerformanceReportActivity activity, byte b) {
		this(activity);
	}

}
