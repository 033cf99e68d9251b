/*
 * Runs the report refresh loop with two message codes: 1 refreshes usage and details, then sends 2
 * after 3000 ms, and 2 sends 1 at once.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.torrovik.mobileguard.safereport.PerformanceReportActivity;

/**
 * 每三秒刷新一次报告
 * Refreshes the report every three seconds
 */
public final class PerformanceHandlerCallback implements Handler.Callback {
	final PerformanceReportActivity activity;

	public PerformanceHandlerCallback(PerformanceReportActivity activity) {
		this.activity = activity;
	}

	public final boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			PerformanceReportActivity.refreshUsage(activity);
			PerformanceReportActivity.refreshDetails(activity);
			// 三秒后再次刷新
			PerformanceReportActivity.getHandler(activity).sendEmptyMessageDelayed(2, 3000L);
			break;
		case 2:
			PerformanceReportActivity.getHandler(activity).sendEmptyMessage(1);
			break;
		}
		// Returning false lets the Handler's own handleMessage run as well.
		return false;
	}
}
