package com.torrovik.mobileguard.harass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torrovik.mobileguard.TAApplication;
import android.widget.EditText;

import com.torrovik.mobileguard.harass.dal.RedHistoryDal;
import com.torrovik.mobileguard.harass.dal.RedNumSharedPreference;
import com.torrovik.mobileguard.js.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A number typed into the red-list add screen lands in the red list and its ringer cache; a
 * number with letters is refused with the screen's hint.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TAApplication.class)
public class HarassEnterRedActivityTest {

	@Test
	public void typedNumberIsAddedInvalidOneRefused() {
		HarassEnterRedActivity activity = Robolectric.buildActivity(HarassEnterRedActivity.class)
				.setup().get();
		EditText number = (EditText) activity.findViewById(R.id.phone_number);

		number.setText("1370000abc");
		activity.findViewById(R.id.btn_red_commit).performClick();
		assertEquals(activity.getString(R.string.check_intercept_phone_number), ShadowToast.getTextOfLatestToast());
		assertNull(RedHistoryDal.getInstance(activity).getByPhoneNumber("1370000abc"));
		assertFalse(activity.isFinishing());

		number.setText("13700000001");
		activity.findViewById(R.id.btn_red_commit).performClick();
		assertNotNull(RedHistoryDal.getInstance(activity).getByPhoneNumber("13700000001"));
		assertTrue(RedNumSharedPreference.getInstance(activity).getNum("13700000001"));
		assertTrue(activity.isFinishing());
	}
}
