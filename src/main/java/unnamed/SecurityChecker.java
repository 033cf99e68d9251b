/*
 * Rates the current cell situation from the shared cell queue and the service-state flag. assess
 * returns Suspicious when the newest queued record is under 20 seconds old. While the flag is set,
 * it also returns Suspicious when two or more queued records fall inside the last 20 seconds;
 * otherwise it returns Trusted. The result depends on when records were pushed, including the
 * two-second hold in CellQueueManager.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * 根据基站信息的变化评估当前状态是否可疑
 */

public class SecurityChecker {

	private Context context;
	private static SecurityChecker instance;

	private SecurityChecker(Context context) {
		this.context = context;
	}

	/**
	 * Only the first caller's context is kept; later calls return the same instance and ignore
	 * their argument.
	 */
	public static SecurityChecker getInstance(Context context) {
		if (instance == null) {
			instance = new SecurityChecker(context);
		}

		return instance;
	}

	public final PhoneNumberType assess() {
		ObjectTracer.trace(this.getClass());
		PhoneNumberType result = PhoneNumberType.Trusted;

		// The cutoff is 20 seconds back. For example, at 100000 ms a record stamped 85000 counts
		// as recent and one stamped 79000 does not.
		long diff = System.currentTimeMillis() - 20 * 1000;

		// 取队列中最新的CellRecord
		CellQueueManager manager = CellQueueManager.getInstance();
		// The queue's own size count, not the vector, gives the last index; 0 means no record.
		int lastIndex = manager.queue.size;
		CellRecord2 latestRecord;
		if (lastIndex > 0) {
			lastIndex--;
			latestRecord = manager.getRecord(lastIndex);
		} else {
			latestRecord = null;
		}

		if (latestRecord != null && latestRecord.d > diff) {
			result = PhoneNumberType.Suspicious;
		}

		if (!NetworkTypeState.getInstance().isSlowNetwork()) {
			return result;
		} else {
			// 存储队列中在给定时间段内的所有CellRecord
			ArrayList<CellRecord2> recordSlice = new ArrayList<CellRecord2>();

			long now = System.currentTimeMillis();
			int queueSize = CellQueueManager.getInstance().queue.size;
			// 遍历队列中的CellRecord
			for (int index = 0; index < queueSize; ++index) {
				CellRecord2 record = CellQueueManager.getInstance().getRecord(
						index);
				// Both bounds are strict, so a record stamped exactly at the cutoff or exactly now
				// is left out.
				if (diff < record.d && record.d < now) {
					recordSlice.add(record);
				}
			}

			if (recordSlice.size() >= 2) {
				ObjectTracer.trace(SecurityChecker.class);
				result = PhoneNumberType.Suspicious;
			}

			return result;
		}
	}
}
