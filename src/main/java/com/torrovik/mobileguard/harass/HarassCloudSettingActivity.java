/*
 * Shows harass-cloud switches built from CheckBoxPreference views. initUI finds the views, wires
 * the title bar's back button and seeds the night switch. onCreate then routes clicks on all six
 * switches to onClick, where only the night switch and its whitelist react. The whitelist is
 * enabled only while the night switch is checked, both at startup and after each toggle.
 */
package com.torrovik.mobileguard.harass;

import android.os.Bundle;
import android.view.View;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.CheckBoxPreference;
import com.torrovik.mobileguard.support.TitleBar;

import unnamed.HarassSettings;

public class HarassCloudSettingActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Adds nothing to BaseActivity's behaviour.
	 */
	@Override
	protected void onAfterSetContentView() {
		super.onAfterSetContentView();
	}
	private CheckBoxPreference interceptCycle;
	private CheckBoxPreference interceptNight;
	private CheckBoxPreference interceptNightTime;
	private CheckBoxPreference interceptNightWhitelist;
	private CheckBoxPreference interceptReplySound;
	private CheckBoxPreference interceptTime;
	private TitleBar tb;
	private void initUI() {

		// 夜间模式白名单
		interceptNightWhitelist = (CheckBoxPreference) findViewById(R.id.harass_cloud_setting_intercept_night_whitelist);
		interceptNight = (CheckBoxPreference) findViewById(R.id.harass_cloud_setting_intercept_night);

		interceptCycle = (CheckBoxPreference) findViewById(R.id.harass_cloud_setting_intercept_cycle);
		interceptTime = (CheckBoxPreference) findViewById(R.id.harass_cloud_setting_intercept_time);
		interceptNightTime = (CheckBoxPreference) findViewById(R.id.harass_cloud_setting_intercept_night_time);
		interceptReplySound = (CheckBoxPreference) findViewById(R.id.harass_phone_intercept_reply_sound);

		tb = (TitleBar) findViewById(R.id.tb);

		tb.setLeftButtonListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Only the back button is used on this screen.
		tb.hideRightButton();
		
		// The night checkbox starts from the phone cloud flag in HarassSettings; toggling it in
		// onClick writes the flag back.
		boolean enable =HarassSettings.getInstance(this).isPhoneCloudEnabled();
		interceptNight.setChecked(enable);
		
		// Sets the whitelist's starting enabled state from the value just loaded.
		HarassCloudSettingActivity.this.interceptNightWhitelist.setEnabled(HarassCloudSettingActivity.this.interceptNight.isChecked());
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_harasscloudsetting);
		
		initUI();

		// 夜间模式白名单
		interceptNightWhitelist.setOnClickListener(this);
		// 夜间模式
		interceptNight.setOnClickListener(this);

		// Clicks on the cycle, time, night-time and reply-sound switches reach onClick's default
		// branch and change nothing.
		interceptCycle.setOnClickListener(this);

		interceptTime.setOnClickListener(this);

		interceptNightTime.setOnClickListener(this);

		interceptReplySound.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.harass_cloud_setting_intercept_night:
			// Toggled before isChecked is read, so the saved value is the new state.
			HarassCloudSettingActivity.this.interceptNight
			.toggle();
			HarassSettings.getInstance(this).prefs.put("harass_regular_phone_cloud_status", interceptNight.isChecked());
			HarassCloudSettingActivity.this.interceptNightWhitelist.setEnabled(HarassCloudSettingActivity.this.interceptNight
								.isChecked());
			break;
		case R.id.harass_cloud_setting_intercept_night_whitelist:
			// The whitelist choice is only toggled on screen; nothing is saved here.
			HarassCloudSettingActivity.this.interceptNightWhitelist
			.toggle();
			break;
		default:
			break;

		}
	}
	
}
