/*
 * Runs on its own thread after the scan result is shown. If the activity says cleaning is needed,
 * it passes the activity's clean listener, its app list and the shared clean config to the scan
 * executor's `scanApps`.
 */
package unnamed;

import com.torrovik.mobileguard.deskfloating.DeskFloatingActivity;
import com.torrovik.mobileguard.js.SecurityApplication;

final class ReportScanTask implements Runnable
{
	final ScanCompleteTask scanTask;

	ReportScanTask(ScanCompleteTask scanTask)
	{
		this.scanTask = scanTask;
	}

	@Override
	public final void run()
	{
		if (DeskFloatingActivity.needsClean(scanTask.listener.activity))
			ScanExecutor.getInstance().scanApps(scanTask.listener.activity.getApplicationContext(), scanTask.listener.activity.cleanListener, DeskFloatingActivity.getAppList(scanTask.listener.activity), SecurityApplication.cleanConfig);
	}
}
