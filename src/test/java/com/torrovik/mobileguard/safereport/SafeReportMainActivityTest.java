package com.torrovik.mobileguard.safereport;

import static com.torrovik.mobileguard.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.protect.dal.AccelerateRecordDal;
import com.torrovik.mobileguard.protect.dal.InstallRecordDal;
import com.torrovik.mobileguard.protect.dal.RunningRecordDal;
import com.torrovik.mobileguard.protect.dal.VirusRecordDal;
import com.torrovik.mobileguard.protect.entity.AccelerateRecordEntry;
import com.torrovik.mobileguard.protect.entity.InstallRecordEntry;
import com.torrovik.mobileguard.protect.entity.RunningRecordEntry;
import com.torrovik.mobileguard.protect.entity.VirusRecordEntry;
import com.torrovik.mobileguard.protect.entity.VirusScanRecordEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.DateUtils;
import unnamed.FileSizeFormatter;
import unnamed.LoadMoreListView;

@RunWith(RobolectricTestRunner.class)
public class SafeReportMainActivityTest {

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	static void install(long time) {
		InstallRecordEntry install = new InstallRecordEntry();
		install.packageName = "com.example.new";
		install.timestamp = time;
		InstallRecordDal.getInstance(RuntimeEnvironment.getApplication()).insert(install);
	}

	static ListView waitForRows(SafeReportMainActivity activity, int rows) throws Exception {
		ListView list = (ListView) SafeReportMainActivity.getListView(activity).getRefreshableView();
		waitFor(() -> list.getAdapter().getCount() >= rows);
		assertEquals(rows, list.getAdapter().getCount());
		return list;
	}

	@Test
	public void showsOneRowPerDayFromTheFiveRecordsAndLoadsTheNextWeekAtTheBottom() throws Exception {
		ReportData.freshDatabase();
		Application app = RuntimeEnvironment.getApplication();
		long today = ReportData.at10(0);
		SafereTrafficMainActivityTest.record("com.example.video", 3000, 1000, today);
		AccelerateRecordEntry speedUp = new AccelerateRecordEntry();
		speedUp.timestamp = today;
		speedUp.count = 2;
		AccelerateRecordDal.getInstance(app).insert(speedUp);
		VirusScanRecordEntry scan = new VirusScanRecordEntry();
		scan.timestamp = today;
		scan.virus_count = 1;
		VirusRecordDal.getInstance(app).insertScanRecord(scan);
		VirusRecordEntry found = new VirusRecordEntry();
		found.timestamp = today;
		found.virus_scan_record_id = VirusRecordDal.getInstance(app).getLastScanRecord().id;
		VirusRecordDal.getInstance(app).insertVirusRecord(found);
		VirusRecordEntry onInstall = new VirusRecordEntry();
		onInstall.timestamp = today;
		onInstall.virus_scan_record_id = -1;
		VirusRecordDal.getInstance(app).insertVirusRecord(onInstall);
		install(today);
		for (int i = 0; i < 2; i++) {
			RunningRecordEntry launch = new RunningRecordEntry();
			launch.startTime = today;
			RunningRecordDal.getInstance(app).insert(launch);
		}
		install(ReportData.at10(9));

		SafeReportMainActivity activity = Robolectric.setupActivity(SafeReportMainActivity.class);
		ListView list = waitForRows(activity, 7);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals(new SimpleDateFormat("MM.dd").format(new Date(today)), text(row, R.id.tv_time));
		assertEquals(String.format(app.getString(R.string.safereport_traffic_day), FileSizeFormatter.formatFileSize(4000)), text(row, R.id.tv_traffic));
		assertEquals("加速2次", text(row, R.id.tv_speed));
		assertEquals("扫描1次", text(row, R.id.tv_scan_virus));
		assertEquals("查杀病毒2个", text(row, R.id.tv_virus));
		assertEquals("安装1个", text(row, R.id.tv_install));
		assertEquals("启动2次", text(row, R.id.tv_start));
		assertEquals("安装0个", text(list.getAdapter().getView(6, null, list), R.id.tv_install));
		assertEquals("已为您记录7天", ((TextView) activity.findViewById(R.id.tv_protect_days)).getText().toString());

		// a stop at the bottom of the list loads the week before
		LoadMoreListView loadMore = SafeReportMainActivity.getListView(activity);
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 4000);
		loadMore.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		waitForRows(activity, 14);
		View nineDaysAgo = list.getAdapter().getView(9, null, list);
		assertEquals(new SimpleDateFormat("MM.dd").format(new Date(ReportData.at10(9))), text(nineDaysAgo, R.id.tv_time));
		assertEquals("安装1个", text(nineDaysAgo, R.id.tv_install));

		row.findViewById(R.id.ll_start).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(ProtectLaunchUI.class.getName(), next.getComponent().getClassName());
		assertEquals(DateUtils.getDayStart(today).getTimeInMillis(), app.getSharedPreferences("timepicker", 0).getLong("time", 0));
	}

	@Test
	public void aRowTappedOffOpensNoScreenThroughTheViewItTakesOver() throws Exception {
		ReportData.freshDatabase();
		SafeReportMainActivity activity = Robolectric.setupActivity(SafeReportMainActivity.class);
		ListView list = waitForRows(activity, 7);
		View row = list.getAdapter().getView(0, null, list);
		list.performItemClick(row, 1, 1); // turns the second day's sections off
		list.getAdapter().getView(1, row, list).findViewById(R.id.ll_start).performClick(); // shown in the first day's recycled view
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
