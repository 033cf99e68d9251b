/*
 * Records one acceleration entry per day after an optimize run completes. ScanProgressListener
 * posts this task to the UI thread when progress finishes. It reads the activity's cleaned-byte
 * total and turns it into a whole-number percentage of total memory. It then either raises the
 * count on today's first stored record or inserts a new record with that percentage and a count of
 * 1.
 */
package unnamed;

import com.torrovik.mobileguard.home.MainActivity;
import com.torrovik.mobileguard.protect.dal.AccelerateRecordDal;
import com.torrovik.mobileguard.protect.entity.AccelerateRecordEntry;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

final class AccelerateRecordSaver implements Runnable {
		
		final ScanProgressListener owner;
		
		AccelerateRecordSaver(final ScanProgressListener owner) {
			this.owner = owner;
		}

		@Override
		public final void run() {
			List<AccelerateRecordEntry> list=new ArrayList<AccelerateRecordEntry>();
			long current = System.currentTimeMillis();
			Calendar dayStart = DateUtils.getDayStart(current);
			// This is the time in milliseconds since the start of today. For example, 09:30 gives
			// 34,200,000; today's record lies between now minus that span and now.
			long entrySpan = current - dayStart.getTimeInMillis();
			// Dividing by 1024 twice turns the byte count into megabytes.
			float scanBytes = MainActivity.getCleanedBytes(this.owner.activity) / 1024L / 1024L;
			owner.activity.getApplicationContext();
			float acceleratePercentage = 100.0F * scanBytes / SystemInfo.getTotalMemory();
			// The "0" pattern rounds to a whole number using DecimalFormat's default half-even
			// mode. For example, 256 of 2048 gives 12.5, which formats as "12".
			int percentage = Integer.valueOf(new DecimalFormat("0").format(acceleratePercentage));
			list = AccelerateRecordDal.getInstance(owner.activity.getApplicationContext()).getByInterval(current - entrySpan, current);
			// An existing record keeps the percentage it was stored with; only its count grows.
			if (list.size() > 0) {
				AccelerateRecordEntry entry = list.get(0);
				entry.count++;
				AccelerateRecordDal.getInstance(owner.activity.getApplicationContext()).update(entry);
			} else {
				AccelerateRecordEntry entry1 = new AccelerateRecordEntry();
				Date dd=new Date();
				entry1.timestamp = dd.getTime();
				entry1.acceleratePercentage = percentage;
				entry1.count = 1;
				AccelerateRecordDal.getInstance(owner.activity.getApplicationContext()).insert(entry1);
			}
		}
	}
