package com.torrovik.mobileguard.safereport;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.traffic.entity.SafereAppTrafficRecordEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.FileSizeFormatter;
import unnamed.SafereAppTrafficRecordManager;

@RunWith(RobolectricTestRunner.class)
public class SafereTrafficMainActivityTest {

	static void record(String pkg, long rx, long tx, long date) {
		SafereAppTrafficRecordEntity e = new SafereAppTrafficRecordEntity();
		e.setPackageName(pkg);
		e.setAppName(pkg);
		e.setRx(rx);
		e.setTx(tx);
		e.setDate(date);
		SafereAppTrafficRecordManager.getInstance(RuntimeEnvironment.getApplication()).dal.insert(e);
	}

	@Test
	public void listsTheDaysAppsByReceivedPlusSentBytes() {
		ReportData.freshDatabase();
		record("small", 1000, 24, ReportData.at10(3));
		record("big", 2048, 2048, ReportData.at10(3));
		record("otherday", 9999999, 0, ReportData.at10(4));
		ReportData.pickDay(ReportData.at10(3));

		SafereTrafficMainActivity activity = Robolectric.buildActivity(SafereTrafficMainActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), SafereTrafficMainActivity.class).putExtra("today", false)).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.lv_app_traffic);
		assertEquals(2, list.getAdapter().getCount());
		TextView first = (TextView) list.getAdapter().getView(0, null, list).findViewById(android.R.id.text1);
		assertEquals("big", first.getText().toString());
		TextView bytes = (TextView) list.getAdapter().getView(1, null, list).findViewById(android.R.id.text2);
		assertEquals(activity.getString(R.string.safereport_traffic_item, FileSizeFormatter.formatFileSize(1000), FileSizeFormatter.formatFileSize(24)),
				bytes.getText().toString());
	}
}
