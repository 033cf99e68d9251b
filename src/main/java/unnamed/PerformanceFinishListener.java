/*
 * Closes the PerformanceReportActivity given to the constructor when the view this listener is
 * attached to is clicked.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.safereport.PerformanceReportActivity;

/**
 * 关闭报告界面的监听器 Listener that closes the report activity
 */
public final class PerformanceFinishListener implements View.OnClickListener {
	final PerformanceReportActivity activity;

	public PerformanceFinishListener(PerformanceReportActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.finish();
	}

}
