/*
 * Mirrors the seek bar into the setting activity's percent value and a text label beside it.
 */
package unnamed;

import android.widget.SeekBar;
import android.widget.TextView;

import com.torrovik.mobileguard.traffic.TrafficSettingActivity;

public final class TrafficSettingSeekBarListener implements
		SeekBar.OnSeekBarChangeListener {

	final TrafficSettingActivity activity;
	private final TextView percentText;

	public TrafficSettingSeekBarListener(TrafficSettingActivity activity,
			TextView percentText) {
		this.activity = activity;
		this.percentText = percentText;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Runs for user and programmatic changes alike, since fromUser is ignored. The label shows
		// what getPercent returns after the store, so a stored 80 reads "80%".
		TrafficSettingActivity.setPercent(activity, seekBar.getProgress());
		percentText.setText(new StringBuilder(String.valueOf(
				TrafficSettingActivity.getPercent(activity))).append("%")
				.toString());
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
	}

}
