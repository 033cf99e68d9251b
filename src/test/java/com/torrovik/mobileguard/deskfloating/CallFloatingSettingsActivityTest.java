package com.torrovik.mobileguard.deskfloating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.RadioGroup;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.service.WindowFloatPhoneCallService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import unnamed.AppSettings;
import unnamed.AttributionStyle;

@RunWith(RobolectricTestRunner.class)
public class CallFloatingSettingsActivityTest {

	@Test
	public void switchesAndStyleAreStoredAndTheWindowFollowsTheAttributionSwitch() {
		CallFloatingSettingsActivity activity = Robolectric.setupActivity(CallFloatingSettingsActivity.class);
		AppSettings settings = AppSettings.getInstance();
		activity.findViewById(R.id.cbp_call_floating_attribution).performClick();
		activity.findViewById(R.id.cbp_call_floating_location).performClick();
		((RadioGroup) activity.findViewById(R.id.rg_call_floating_style)).check(R.id.call_floating_style_smart);
		assertFalse(settings.isDeskWindowAttributionStatusEnabled());
		assertFalse(settings.isCallFloatingLocationEnabled());
		assertEquals(AttributionStyle.Simple, settings.getAttributionStyle());

		Intent show = new Intent(activity, WindowFloatPhoneCallService.class).putExtra("operation", 100).putExtra("phoneNum", "13800138000");
		Robolectric.buildService(WindowFloatPhoneCallService.class, show).create().startCommand(0, 1);
		ShadowWindowManagerImpl windows = Shadow.extract(activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE));
		for (android.view.View window : windows.getViews()) {
			assertNull(window.findViewById(R.id.call_float_number));
		}

		activity.findViewById(R.id.tb_leftbtn).performClick();
		assertTrue(activity.isFinishing());
	}
}
