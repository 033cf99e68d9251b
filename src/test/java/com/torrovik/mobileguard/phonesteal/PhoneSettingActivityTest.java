package com.torrovik.mobileguard.phonesteal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.AntiTheftManager;

/**
 * Protection settings. The password changes only with the right old one and a matching new one; the safe
 * phone changes and shows as the item's summary; turning protection off closes the status screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneSettingActivityTest {

	@Test
	public void changePasswordAndPhoneThenTurnOff() {
		AntiTheftManager settings = AntiTheftManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
		settings.setPassword("1234");
		settings.setSafePhone("13900000000");
		settings.setProtectionEnabled(true);
		PhoneLostProtectActivity status = Robolectric.buildActivity(PhoneLostProtectActivity.class).setup().get();
		PhoneSettingActivity activity = Robolectric.buildActivity(PhoneSettingActivity.class).setup().get();

		activity.findViewById(R.id.cp_antithe_pas).performClick();
		((EditText) activity.passwordDialog.findViewById(R.id.antithe_old_password)).setText("0000");
		((EditText) activity.passwordDialog.findViewById(R.id.antithe_new_password)).setText("5678");
		((EditText) activity.passwordDialog.findViewById(R.id.antithe_new_password_again)).setText("5678");
		activity.passwordDialog.findViewById(R.id.btn_left).performClick();
		assertEquals(activity.getString(R.string.antitheft_login_password_error), ShadowToast.getTextOfLatestToast());
		((EditText) activity.passwordDialog.findViewById(R.id.antithe_old_password)).setText("1234");
		activity.passwordDialog.findViewById(R.id.btn_left).performClick();
		assertEquals("5678", settings.getPassword());
		assertFalse(activity.passwordDialog.isShowing());

		activity.findViewById(R.id.cp_antithe_phone).performClick();
		((EditText) activity.phoneDialog.findViewById(R.id.antithe_phone)).setText("13811112222");
		activity.phoneDialog.findViewById(R.id.btn_left).performClick();
		assertEquals("13811112222", settings.getBoundMobile());
		assertEquals("13811112222", ((TextView) activity.phoneItem.findViewById(R.id.cbp_summary)).getText().toString());

		activity.findViewById(R.id.cp_antithe_open).performClick();
		assertFalse(settings.isSwitchOn());
		assertTrue(status.isFinishing());
		assertTrue(activity.isFinishing());
	}
}
