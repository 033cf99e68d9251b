package com.torrovik.mobileguard.phonesteal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
 * Log-in. A wrong password is refused, the right one opens the status screen; "forgot password" shows the
 * password once the bound number is entered.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginActivityTest {

	@Test
	public void rightPasswordOpensStatusForgotShowsItForBoundNumber() {
		PhoneLoginActivity activity = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
		AntiTheftManager.getInstance(activity).setPassword("1234");
		AntiTheftManager.getInstance(activity).setSafePhone("13900000000");
		EditText password = (EditText) activity.findViewById(R.id.antithe_password);

		password.setText("9999");
		activity.findViewById(R.id.btn_antithe_login).performClick();
		assertEquals(activity.getString(R.string.antitheft_login_password_error), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());

		activity.findViewById(R.id.btn_forget).performClick();
		EditText mobile = (EditText) activity.findPasswordDialog.findViewById(R.id.antithe_find_mobile);
		TextView shown = (TextView) activity.findPasswordDialog.findViewById(R.id.antithe_find_result);
		mobile.setText("13911111111");
		activity.findPasswordDialog.findViewById(R.id.btn_left).performClick();
		assertEquals(activity.getString(R.string.antitheft_find_passwor_mobile_error), ShadowToast.getTextOfLatestToast());
		mobile.setText("13900000000");
		activity.findPasswordDialog.findViewById(R.id.btn_left).performClick();
		assertEquals(activity.getString(R.string.antitheft_find_passwor, "1234"), shown.getText().toString());
		activity.findPasswordDialog.dismiss();

		password.setText("1234");
		activity.findViewById(R.id.btn_antithe_login).performClick();
		assertEquals(PhoneLostProtectActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
}
