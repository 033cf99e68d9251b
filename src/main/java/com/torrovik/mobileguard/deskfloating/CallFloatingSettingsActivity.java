package com.torrovik.mobileguard.deskfloating;

import android.os.Bundle;
import android.widget.RadioGroup;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.CheckBoxPreference;
import com.torrovik.mobileguard.support.TitleBar;

import unnamed.AppSettings;
import unnamed.AttributionStyle;
import unnamed.AttributionSwitchListener;
import unnamed.FinishOnClickListener;
import unnamed.LocationSwitchListener;
import unnamed.StyleCheckListener;

/**
 * 来电归属地悬浮窗设置
 */
public class CallFloatingSettingsActivity extends BaseActivity {

	private AppSettings settings;
	private CheckBoxPreference attributionSwitch;
	private CheckBoxPreference locationSwitch;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_call_floating_settings);
		settings = AppSettings.getInstance();
		((TitleBar) findViewById(R.id.tb)).setOnBackClickListener(new FinishOnClickListener(this));
		attributionSwitch = (CheckBoxPreference) findViewById(R.id.cbp_call_floating_attribution);
		locationSwitch = (CheckBoxPreference) findViewById(R.id.cbp_call_floating_location);
		attributionSwitch.setChecked(settings.isDeskWindowAttributionStatusEnabled());
		locationSwitch.setChecked(settings.isCallFloatingLocationEnabled());
		attributionSwitch.setOnClickListener(new AttributionSwitchListener(this));
		locationSwitch.setOnClickListener(new LocationSwitchListener(this));
		RadioGroup styleGroup = (RadioGroup) findViewById(R.id.rg_call_floating_style);
		styleGroup.check(settings.getAttributionStyle() == AttributionStyle.Simple ? R.id.call_floating_style_smart : R.id.call_floating_style_advanced);
		styleGroup.setOnCheckedChangeListener(new StyleCheckListener(this));
	}

	public static CheckBoxPreference getAttributionSwitch(CallFloatingSettingsActivity activity) {
		return activity.attributionSwitch;
	}

	public static CheckBoxPreference getLocationSwitch(CallFloatingSettingsActivity activity) {
		return activity.locationSwitch;
	}

	public static AppSettings getSettings(CallFloatingSettingsActivity activity) {
		return activity.settings;
	}
}
