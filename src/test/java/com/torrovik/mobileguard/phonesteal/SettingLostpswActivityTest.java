package com.torrovik.mobileguard.phonesteal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.EditText;

import com.torrovik.mobileguard.js.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import unnamed.AntiTheftManager;

/**
 * Set-up. A short or unmatched password is refused with the code's hint; a good one leads to the safe
 * phone screen, where the number is stored, the current SIM bound and protection turned on; the status screen
 * opens and both set-up screens close.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingLostpswActivityTest {

	@Test
	public void passwordThenSafePhoneTurnsProtectionOn() {
		shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class))
				.setSubscriberId("460001234567890");
		SettingLostpswActivity first = Robolectric.buildActivity(SettingLostpswActivity.class).setup().get();
		EditText password = (EditText) first.findViewById(R.id.antithe_password);
		EditText confirm = (EditText) first.findViewById(R.id.antithe_password_confirm);

		password.setText("123");
		confirm.setText("123");
		first.findViewById(R.id.keyword_add).performClick();
		assertEquals(first.getString(R.string.antitheft_setting_password_error), ShadowToast.getTextOfLatestToast());
		password.setText("1234");
		confirm.setText("1235");
		first.findViewById(R.id.keyword_add).performClick();
		assertEquals(first.getString(R.string.antitheft_setting_password_error2), ShadowToast.getTextOfLatestToast());
		confirm.setText("1234");
		first.findViewById(R.id.keyword_add).performClick();

		Intent next = shadowOf(first).getNextStartedActivity();
		assertEquals(SettingFamilyCallActivity.class.getName(), next.getComponent().getClassName());
		ActivityController<SettingFamilyCallActivity> second = Robolectric.buildActivity(SettingFamilyCallActivity.class, next).setup();
		((EditText) second.get().findViewById(R.id.antithe_phone)).setText("13900000000");
		second.get().findViewById(R.id.antithe_save).performClick();

		AntiTheftManager settings = AntiTheftManager.getInstance(first);
		assertEquals("1234", settings.getPassword());
		assertEquals("13900000000", settings.getBoundMobile());
		assertEquals("460001234567890", settings.getSim());
		assertTrue(settings.isSwitchOn());
		assertEquals(PhoneLostProtectActivity.class.getName(),
				shadowOf(second.get()).getNextStartedActivity().getComponent().getClassName());
		assertTrue(second.get().isFinishing());
		assertTrue(first.isFinishing());
	}
}
