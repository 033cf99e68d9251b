package com.torrovik.mobileguard.toolkit.flashRing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.torrovik.mobileguard.js.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 来电闪光设置：开关和闪烁频率存在 flashLed 里，开关变化广播 update_flash_all_icon
 */
@RunWith(RobolectricTestRunner.class)
public class FlashRingActivityTest {
	@Test
	public void switchAndFrequencyAreStoredAndIconsTold() {
		Application app = RuntimeEnvironment.getApplication();
		FlashRingActivity activity = Robolectric.buildActivity(FlashRingActivity.class).setup().get();
		activity.findViewById(R.id.flash_ring_switch).performClick();
		activity.findViewById(R.id.flash_ring_slow).performClick();

		SharedPreferences prefs = app.getSharedPreferences("flashLed", Context.MODE_PRIVATE);
		assertTrue(prefs.getBoolean("isCommingFlash", false));
		assertEquals(500, prefs.getInt("flashFrequency", 200));
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		Intent icons = sent.get(sent.size() - 1);
		assertEquals("update_flash_all_icon", icons.getAction());
		assertTrue(icons.getBooleanExtra("isCommingFlash", false));
	}
}
