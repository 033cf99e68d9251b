/*
 * Runs on the UI thread after the app list loads. It shows the app count with its suffix, flushes
 * `ObjectTracer`'s traces, and starts a new thread for `ReportScanTask` so the cleaning request
 * runs off the UI thread.
 */
package unnamed;

import com.torrovik.mobileguard.deskfloating.DeskFloatingActivity;

final class ScanCompleteTask implements Runnable
{
	final ScanListener2 listener;

	ScanCompleteTask(ScanListener2 listener)
	{
		this.listener = listener;
	}

	@Override
	public final void run()
	{
		this.listener.activity.countText.setText(new StringBuilder(String.valueOf(DeskFloatingActivity.getAppCount(this.listener.activity))).append("个").toString());
		new StringBuilder("--扫描结束").append(System.currentTimeMillis());
		ObjectTracer.flushTraces();
		new Thread(new ReportScanTask(this)).start();
	}
}
