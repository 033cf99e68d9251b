package com.torrovik.mobileguard.harass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.CheckBoxPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The screens nothing opens start by intent and show their views. */
@RunWith(RobolectricTestRunner.class)
public class HarassUnopenedScreensTest {

	@Test
	public void cloudSettingPromptToContactsAndUpdateScreensOpen() {
		HarassCloudSettingActivity cloud = Robolectric.setupActivity(HarassCloudSettingActivity.class);
		CheckBoxPreference night = (CheckBoxPreference) cloud.findViewById(R.id.harass_cloud_setting_intercept_night);
		CheckBoxPreference whitelist = (CheckBoxPreference) cloud
				.findViewById(R.id.harass_cloud_setting_intercept_night_whitelist);
		assertFalse(whitelist.isEnabled());
		night.performClick();
		assertTrue(night.isChecked());
		assertTrue(whitelist.isEnabled());
		CheckBoxPreference reopened = (CheckBoxPreference) Robolectric.setupActivity(HarassCloudSettingActivity.class)
				.findViewById(R.id.harass_cloud_setting_intercept_night);
		assertTrue(reopened.isChecked()); // the choice is stored

		Intent prompt = new Intent(RuntimeEnvironment.getApplication(), HarassPrompt2ContactsActivity.class)
				.putExtra("number", "13800000041");
		HarassPrompt2ContactsActivity contacts = Robolectric.buildActivity(HarassPrompt2ContactsActivity.class, prompt)
				.setup().get();
		assertEquals("号码13800000041与您通话时间较长，是否添加到联系人？",
				((TextView) contacts.findViewById(R.id.tv_prompt_contacts)).getText().toString());

		assertFalse(Robolectric.setupActivity(HarassUpdataActivity.class).isFinishing());
	}
}
