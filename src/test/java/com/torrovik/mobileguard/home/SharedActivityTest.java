package com.torrovik.mobileguard.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.torrovik.mobileguard.js.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SharedActivityTest {

	@Test
	public void pickedNumbersAreAddedThePickerGetsThemAndSubmitSendsTheText() {
		Intent in = new Intent(RuntimeEnvironment.getApplication(), SharedActivity.class).putExtra("result", Activity.RESULT_OK)
				.putStringArrayListExtra("data", new ArrayList<String>(Arrays.asList("13800000001", "13800000002")));
		SharedActivity shared = Robolectric.buildActivity(SharedActivity.class, in).setup().get();
		assertEquals("13800000001,13800000002", ((EditText) shared.findViewById(R.id.et_shared_num)).getText().toString());

		shared.findViewById(R.id.btn_select_contact).performClick();
		Intent pick = shadowOf(shared).getNextStartedActivity();
		assertEquals(SharedPickContactsActivity.class.getName(), pick.getComponent().getClassName());
		assertEquals("13800000001,13800000002", pick.getStringExtra("numbers"));
		SharedPickContactsActivity picker = Robolectric.buildActivity(SharedPickContactsActivity.class, pick).setup().get();
		picker.findViewById(R.id.btn_pick_contacts).performClick();
		assertEquals(picker.getString(R.string.check_contacts), ShadowToast.getTextOfLatestToast());

		shared.findViewById(R.id.btn_share_submit).performClick();
		Intent chooser = shadowOf(shared).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
	}
}
