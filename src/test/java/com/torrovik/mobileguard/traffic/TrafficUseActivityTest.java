package com.torrovik.mobileguard.traffic;

import static com.torrovik.mobileguard.Waits.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torrovik.mobileguard.dal.DatabaseHelper;
import com.torrovik.mobileguard.js.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.FileSizeFormatter;
import unnamed.TrafficManagerJobsTest;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = UidTrafficStatsShadow.class)
public class TrafficUseActivityTest {

	@Test
	public void listsThisMonthsUseOfEachAppWithUploadDownloadAndTotal() throws Exception {
		TrafficManagerJobsTest.freshTrafficStores();
		Application app = RuntimeEnvironment.getApplication();
		UidTrafficStatsShadow.UIDS.clear();
		UidTrafficStatsShadow.UIDS.put(app.getApplicationInfo().uid, new long[]{6000L, 2000L});

		TrafficUseActivity activity = Robolectric.setupActivity(TrafficUseActivity.class);
		ListView list = TrafficUseActivity.getListView(activity);
		waitFor(() -> list.getAdapter() != null);
		assertEquals(View.GONE, activity.emptyView.getVisibility());
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals(FileSizeFormatter.formatFileSize(8000L), ((TextView) row.findViewById(R.id.traffic_size_tv)).getText().toString());
		assertEquals(String.format(app.getString(R.string.traffic_app_used_up), FileSizeFormatter.formatFileSize(2000L)),
				((TextView) row.findViewById(R.id.traffic_use_up_tv)).getText().toString());
		assertEquals(1, DatabaseHelper.getInstance(app).query(
				com.torrovik.mobileguard.traffic.entity.AppTrafficMonthEntiy.class, null, null).size());
	}
}
