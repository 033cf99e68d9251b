package unnamed;

import android.widget.RadioGroup;

import com.torrovik.mobileguard.deskfloating.CallFloatingSettingsActivity;
import com.torrovik.mobileguard.js.R;

public final class StyleCheckListener implements RadioGroup.OnCheckedChangeListener {
	final CallFloatingSettingsActivity activity;

	public StyleCheckListener(CallFloatingSettingsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		// The advanced button maps to Comprehensive and the smart button to Simple. Any other id
		// leaves the style unchanged.
		switch (checkedId) {
			case R.id.call_floating_style_advanced:
				CallFloatingSettingsActivity.getSettings(activity).setAttributionStyle(AttributionStyle.Comprehensive);
				break;
			
			case R.id.call_floating_style_smart:
				CallFloatingSettingsActivity.getSettings(activity).setAttributionStyle(AttributionStyle.Simple);
				break;
			
			default:
				break;
		}
	}
}
