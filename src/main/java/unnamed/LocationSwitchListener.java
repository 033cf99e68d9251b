package unnamed;

import android.view.View;

import com.torrovik.mobileguard.deskfloating.CallFloatingSettingsActivity;

public final class LocationSwitchListener implements View.OnClickListener {
	final CallFloatingSettingsActivity activity;

	public LocationSwitchListener(CallFloatingSettingsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Toggle location state
		CallFloatingSettingsActivity.getLocationSwitch(activity).toggle();

		// Store the new location setting
		AppSettings settings = CallFloatingSettingsActivity.getSettings(activity);
		boolean isLocationEnabled = CallFloatingSettingsActivity.getLocationSwitch(activity).isChecked();
		settings.settings.putBoolean(
			"call_floating_location",
			Boolean.valueOf(isLocationEnabled)
		);
	}
}
