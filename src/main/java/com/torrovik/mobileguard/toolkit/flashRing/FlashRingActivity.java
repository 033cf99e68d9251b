package com.torrovik.mobileguard.toolkit.flashRing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import com.torrovik.mobileguard.js.R;

/**
 * 来电闪光 settings: the switch (isCommingFlash) and the blink interval (flashFrequency, ms) in prefs flashLed.
 */
public class FlashRingActivity extends Activity {
	private SharedPreferences flashPrefs;
	private CheckBox flashSwitch;
	private RadioGroup frequencyGroup;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.toolkit_flash_ring);
		flashPrefs = getSharedPreferences("flashLed", Context.MODE_PRIVATE);
		flashSwitch = (CheckBox) findViewById(R.id.flash_ring_switch);
		frequencyGroup = (RadioGroup) findViewById(R.id.flash_ring_frequency);
		flashSwitch.setChecked(flashPrefs.getBoolean("isCommingFlash", false));
		int frequency = flashPrefs.getInt("flashFrequency", 200);
		frequencyGroup.check(frequency <= 100 ? R.id.flash_ring_fast : frequency >= 500 ? R.id.flash_ring_slow : R.id.flash_ring_normal);
		flashSwitch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean on = flashSwitch.isChecked();
				flashPrefs.edit().putBoolean("isCommingFlash", on).commit();
				Intent i = new Intent("update_flash_all_icon");
				i.putExtra("isCommingFlash", on);
				sendBroadcast(i);
			}
		});
		frequencyGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				int ms = checkedId == R.id.flash_ring_fast ? 100 : checkedId == R.id.flash_ring_slow ? 500 : 200;
				flashPrefs.edit().putInt("flashFrequency", ms).commit();
			}
		});
		findViewById(R.id.flash_ring_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
