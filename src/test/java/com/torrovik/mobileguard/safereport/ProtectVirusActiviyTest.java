package com.torrovik.mobileguard.safereport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.protect.dal.VirusRecordDal;
import com.torrovik.mobileguard.protect.entity.VirusRecordEntry;
import com.torrovik.mobileguard.protect.entity.VirusScanRecordEntry;
import com.torrovik.mobileguard.security.VirusScanMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ProtectVirusActiviyTest {

	@Test
	public void showsTheDaysScansWithTheirVirusesAndTheInstallFinds() throws Exception {
		ReportData.freshDatabase();
		Application app = RuntimeEnvironment.getApplication();
		ReportData.install("com.example.bad", "坏应用");
		VirusRecordDal dal = VirusRecordDal.getInstance(app);
		VirusScanRecordEntry scan = new VirusScanRecordEntry();
		scan.timestamp = ReportData.at10(1);
		scan.virus_count = 1;
		dal.insertScanRecord(scan);
		File apk = new File(app.getFilesDir(), "trojan.apk");
		apk.createNewFile();
		VirusRecordEntry inScan = new VirusRecordEntry();
		inScan.appName = "木马";
		inScan.path = apk.getPath();
		inScan.timestamp = ReportData.at10(1);
		inScan.virus_scan_record_id = dal.getLastScanRecord().id;
		dal.insertVirusRecord(inScan);
		VirusRecordEntry onInstall = new VirusRecordEntry();
		onInstall.appName = "坏应用";
		onInstall.packageName = "com.example.bad";
		onInstall.timestamp = ReportData.at10(1);
		onInstall.virus_scan_record_id = -1;
		dal.insertVirusRecord(onInstall);
		ReportData.pickDay(ReportData.at10(1));

		ProtectVirusActiviy activity = Robolectric.setupActivity(ProtectVirusActiviy.class);
		ExpandableListView scans = ProtectVirusActiviy.getScanListView(activity);
		assertEquals(1, scans.getExpandableListAdapter().getGroupCount());
		assertEquals("发现1个病毒", ((TextView) scans.getExpandableListAdapter().getGroupView(0, false, null, scans)
				.findViewById(R.id.bugcount)).getText().toString());
		View virus = scans.getExpandableListAdapter().getChildView(0, 0, true, null, scans);
		assertEquals("木马", ((TextView) virus.findViewById(R.id.virusname)).getText().toString());
		virus.findViewById(R.id.unvirus).performClick();
		assertFalse(apk.exists());

		ListView installs = (ListView) activity.findViewById(R.id.lv_install_virus);
		assertEquals(1, installs.getAdapter().getCount());
		View row = installs.getAdapter().getView(0, null, installs);
		assertEquals("坏应用", ((TextView) row.findViewById(R.id.tv_appname)).getText().toString());
		row.findViewById(R.id.unvirus).performClick();
		Intent uninstall = shadowOf(activity).getNextStartedActivity();
		assertEquals("package:com.example.bad", uninstall.getDataString());

		activity.findViewById(R.id.btn_scan_now).performClick();
		assertEquals(VirusScanMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
