package com.torrovik.mobileguard.security;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.CheckBoxPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhoneVirusSettingActivityTest {

	@Before
	public void setUp() throws Exception {
		TestApks.reset();
	}

	@Test
	public void togglesAreStoredWhereTheyAreRead() {
		PhoneVirusSettingActivity activity = Robolectric.buildActivity(PhoneVirusSettingActivity.class).setup().get();
		CheckBoxPreference monitoring = (CheckBoxPreference) activity.findViewById(R.id.real_time_monitoring_cp);
		assertTrue(monitoring.isChecked());
		monitoring.performClick();
		activity.findViewById(R.id.auto_update_virus_cp).performClick();
		activity.findViewById(R.id.network_cloud_killing_cp).performClick();

		assertFalse(monitoring.isChecked());
		assertFalse(EScanConfig.getInstance().getAppInstallMonitoring());
		assertFalse(EScanConfig.getInstance().getAutomaticCloudScan());
		// the Wi-Fi receiver reads this one straight from the preference file
		assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("mobileguard", Context.MODE_PRIVATE)
				.getBoolean("virus_automatic_updates_library", true));
	}
}
