package com.torrovik.mobileguard.myachieve;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DoingsWantReportTest {

	@Test
	public void twoTabsAndTappingTheSecondTurnsThePageAndItsColour() {
		DoingsWantReport activity = Robolectric.setupActivity(DoingsWantReport.class);
		ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_want_report);
		assertEquals(2, pager.getAdapter().getCount());
		activity.findViewById(R.id.tv_report_tab2).performClick();
		assertEquals(1, pager.getCurrentItem());
		assertEquals(Color.parseColor("#9dc816"), ((TextView) activity.findViewById(R.id.tv_report_tab2)).getCurrentTextColor());
		assertEquals(Color.parseColor("#65a0c0"), ((TextView) activity.findViewById(R.id.tv_report_tab1)).getCurrentTextColor());
	}
}
