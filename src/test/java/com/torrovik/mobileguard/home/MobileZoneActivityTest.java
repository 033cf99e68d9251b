package com.torrovik.mobileguard.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MobileZoneActivityTest {

	@Test
	public void sevenEntriesAndDownloadOpensTheEntrysUrl() {
		MobileZoneActivity activity = Robolectric.setupActivity(MobileZoneActivity.class);
		ListView list = (ListView) activity.findViewById(R.id.mobile_zone_lv);
		assertEquals(7, list.getAdapter().getCount());
		shadowOf(list).populateItems();
		assertEquals("和游戏", ((TextView) list.getChildAt(1).findViewById(R.id.mobile_zone_item_app_name)).getText().toString());
		list.getChildAt(1).findViewById(R.id.mobile_zone_item_app_download).performClick();
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("http://g.operator.example/go/gh_sjws", opened.getDataString());
	}
}
