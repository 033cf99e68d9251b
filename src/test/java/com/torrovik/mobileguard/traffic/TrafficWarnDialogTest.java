package com.torrovik.mobileguard.traffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.FileSizeFormatter;
import unnamed.TrafficManager;
import unnamed.TrafficManagerJobsTest;

@RunWith(RobolectricTestRunner.class)
public class TrafficWarnDialogTest {

	@Test
	public void monthWarningShowsWhatIsLeftAndTurningDataOffOpensTheSettings() {
		TrafficManagerJobsTest.freshTrafficStores();
		Application app = RuntimeEnvironment.getApplication();
		TrafficManager manager = TrafficManager.getInstance(app);
		manager.setMonthTotal(30L * 1024L * 1024L);
		manager.setMonthUsed(25L * 1024L * 1024L);

		TrafficWarnDialog dialog = Robolectric.buildActivity(TrafficWarnDialog.class,
				new Intent(app, TrafficWarnDialog.class).putExtra("isMonth", true)).setup().get();
		assertEquals(app.getString(R.string.traffic_warn_dialog_month, FileSizeFormatter.formatFileSize(5L * 1024L * 1024L)),
				((TextView) dialog.findViewById(R.id.traffic_warn_content)).getText().toString());

		// the platform no longer lets an app switch mobile data off: the settings open instead
		dialog.findViewById(R.id.traffic_warn_cancel).performClick();
		assertEquals("android.settings.SETTINGS", shadowOf(dialog).getNextStartedActivity().getAction());
		assertTrue(dialog.isFinishing());
	}
}
