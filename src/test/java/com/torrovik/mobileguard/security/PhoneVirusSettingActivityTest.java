package com.torrovik.mobileguard.security;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.CheckBoxPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhoneVirusSettingActivityTest {

	@Test
	public void checkBoxPreferenceClickFlipsAndStoresItsValue() {
		PhoneVirusSettingActivity activity = Robolectric.buildActivity(PhoneVirusSettingActivity.class).setup().get();
		CheckBoxPreference box = (CheckBoxPreference) activity.findViewById(R.id.real_time_monitoring_cp);
		assertTrue(box.isChecked());

		box.performClick();

		assertFalse(box.isChecked());
		assertFalse(activity.getSharedPreferences("mobileguard", Context.MODE_PRIVATE)
				.getBoolean("virus_app_install_monitoring", true));
	}
}
