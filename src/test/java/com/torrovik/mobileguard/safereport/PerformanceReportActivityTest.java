package com.torrovik.mobileguard.safereport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.protect.dal.AccelerateRecordDal;
import com.torrovik.mobileguard.protect.entity.AccelerateRecordEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PerformanceReportActivityTest {

	@Test
	public void showsUsageEveryThreeSecondsAndTheDaysSpeedUps() {
		ReportData.freshDatabase();
		AccelerateRecordEntry entry = new AccelerateRecordEntry();
		entry.timestamp = ReportData.at10(1);
		entry.count = 3;
		entry.acceleratePercentage = 12;
		AccelerateRecordDal.getInstance(RuntimeEnvironment.getApplication()).insert(entry);
		ReportData.pickDay(ReportData.at10(1));

		PerformanceReportActivity activity = Robolectric.setupActivity(PerformanceReportActivity.class);
		TextView speed = (TextView) activity.findViewById(R.id.tv_day_speed);
		assertEquals(activity.getString(R.string.safereport_day_speed, 3, 12), speed.getText().toString());
		TextView memory = (TextView) activity.findViewById(R.id.tv_memory_usage);
		assertTrue(memory.getText().toString().startsWith("内存占用"));

		memory.setText("");
		AccelerateRecordEntry stored = AccelerateRecordDal.getInstance(activity).getAll().get(0);
		stored.count = 5;
		AccelerateRecordDal.getInstance(activity).update(stored);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
		assertTrue(memory.getText().toString().startsWith("内存占用"));
		assertEquals(activity.getString(R.string.safereport_day_speed, 5, 12), speed.getText().toString());
	}
}
