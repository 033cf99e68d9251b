package com.torrovik.mobileguard.support;

import static com.torrovik.mobileguard.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torrovik.mobileguard.harass.HarassConstantBlackListActivity;
import com.torrovik.mobileguard.harass.HarassConstantBlackListActivityTest;
import com.torrovik.mobileguard.js.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The letter bar of the black list's contact picker: touching a letter jumps the list to its first contact and shows the letter. */
@RunWith(RobolectricTestRunner.class)
public class MyLetterListViewTest {

	/** Five contacts for each letter A..Z, in order. */
	public static class Alphabet extends HarassConstantBlackListActivityTest.AddressBook {
		@Override
		protected String[][] people() {
			String[][] people = new String[130][];
			for (int i = 0; i < people.length; i++)
				people[i] = new String[] { (char) ('A' + i / 5) + "name" + i % 5, String.valueOf(13700000100L + i) };
			return people;
		}
	}

	@Test
	public void touchingALetterScrollsTheList() throws Exception {
		Robolectric.setupContentProvider(Alphabet.class, "com.android.contacts");
		HarassConstantBlackListActivity picker = Robolectric.setupActivity(HarassConstantBlackListActivity.class);
		ListView list = (ListView) picker.findViewById(R.id.contact_list);
		waitFor("contacts not loaded", () -> list.getAdapter().getCount() == 130);
		View bar = picker.findViewById(R.id.MyLetterListView01);

		// 27 rows ("#", A..Z): the middle of row 13 is "M".
		long now = SystemClock.uptimeMillis();
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, bar.getHeight() * 13.5f / 27, 0));
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(60, list.getFirstVisiblePosition());
		TextView overlay = (TextView) picker.findViewById(R.id.tv_overlay);
		assertEquals(View.VISIBLE, overlay.getVisibility());
		assertEquals("M", overlay.getText().toString());
	}
}
