package unnamed;

import android.view.View;

import com.torrovik.mobileguard.deskfloating.CallFloatingSettingsActivity;

public final class AttributionSwitchListener implements View.OnClickListener {
	final CallFloatingSettingsActivity activity;

	public AttributionSwitchListener(CallFloatingSettingsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View paramView) {
		// Toggles the switch first and then saves its new checked state, so the stored value
		// always matches what is shown.
		CallFloatingSettingsActivity.getAttributionSwitch(this.activity).toggle();
		AppSettings settings = CallFloatingSettingsActivity.getSettings(activity);
		boolean enabled = CallFloatingSettingsActivity.getAttributionSwitch(activity).isChecked();
		settings.settings.putBoolean("settings_desk_window_attribution_status", Boolean.valueOf(enabled));
	}
}
