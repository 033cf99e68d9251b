package com.torrovik.mobileguard.support;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.LetterChangeListener;

/**
 * The letter bar inside a plain Activity: the contact pickers that wire it do not compile yet
 * (ContactAdapter needs PinyinConverter). The listener does what theirs do: jump the list to the
 * first row of the letter. A plain Application: nothing of the app is started here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyLetterListViewTest {

	@Test
	public void touchingALetterScrollsTheList() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		List<String> names = new ArrayList<String>();
		final Map<String, Integer> firstOfLetter = new HashMap<String, Integer>();
		for (char c = 'A'; c <= 'Z'; c++) {
			firstOfLetter.put(String.valueOf(c), names.size());
			for (int i = 0; i < 5; i++)
				names.add(c + "name" + i);
		}
		final ListView list = new ListView(activity);
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, names));
		MyLetterListView bar = new MyLetterListView(activity, null);
		bar.setOnTouchingLetterChangedListener(new LetterChangeListener() {
			@Override
			public void onTouchingLetterChanged(String letter) {
				if (firstOfLetter.get(letter) != null)
					list.setSelection(firstOfLetter.get(letter));
			}
		});
		bar.layout(0, 0, 30, 270);
		layout(list);

		// 27 rows of 10 px ("#", A..Z): y = 135 is row 13, "M".
		long now = SystemClock.uptimeMillis();
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 15, 135, 0));
		layout(list);

		assertEquals(firstOfLetter.get("M").intValue(), list.getFirstVisiblePosition());
	}

	private static void layout(View v) {
		v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		v.layout(0, 0, 480, 800);
	}
}
