package com.torrovik.mobileguard.home;

import static org.junit.Assert.assertTrue;

import com.torrovik.mobileguard.js.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SoftUseTreatyActivityTest {

	@Test
	public void titleBarBackClosesTheScreen() {
		SoftUseTreatyActivity activity = Robolectric.buildActivity(SoftUseTreatyActivity.class).setup().get();
		activity.findViewById(R.id.tb_leftbtn).performClick();
		assertTrue(activity.isFinishing());
	}
}
