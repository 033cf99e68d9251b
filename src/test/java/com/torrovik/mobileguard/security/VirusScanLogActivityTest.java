package com.torrovik.mobileguard.security;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.security.entry.ScanLogEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.FactoryDialog;

@RunWith(RobolectricTestRunner.class)
public class VirusScanLogActivityTest {

	@Before
	public void setUp() throws Exception {
		TestApks.reset();
	}

	@Test
	public void logFromTheScanScreenListsScansAndClearsAllAfterConfirm() {
		Context context = RuntimeEnvironment.getApplication();
		VirusScanMainActivity main = Robolectric.buildActivity(VirusScanMainActivity.class).setup().get();
		main.findViewById(R.id.virus_log_bt).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(VirusScanLogActivity.class.getName(), next.getComponent().getClassName());

		ScanLogEntry entry = new ScanLogEntry(0, 2, AppScanConstant.SCAN_TYPE_FAST, System.currentTimeMillis(), 3);
		entry.cancelFalg = false;
		EScanManager.getInstance(context).addScanLog(entry);
		VirusScanLogActivity log = Robolectric.buildActivity(VirusScanLogActivity.class, next).setup().get();
		assertEquals(1, ((ListView) log.findViewById(R.id.virus_sanlog_lv)).getAdapter().getCount());

		log.findViewById(R.id.virus_delete_bt).performClick();
		((FactoryDialog) ShadowDialog.getLatestDialog()).mBtnOK.performClick();

		assertEquals(0, EScanManager.getInstance(context).getScanLog().size());
		assertEquals(View.VISIBLE, log.findViewById(R.id.no_scanlog_rl).getVisibility());
	}
}
