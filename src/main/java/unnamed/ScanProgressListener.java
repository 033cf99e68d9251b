/*
 * Drives the optimize progress display. Each progress callback adds a random step of 1 to 5 to the
 * activity's displayMode while it is at most 100, pausing 30 ms, then posts ProgressUpdater.
 * Completion posts AccelerateRecordSaver.
 */
package unnamed;

import com.torrovik.mobileguard.home.MainActivity;

/**
 * "立即优化"进度显示
 */
public final class ScanProgressListener implements ProgressListener {
	
	final MainActivity activity;
	
	public ScanProgressListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onComplete() {
		activity.runOnUiThread(new AccelerateRecordSaver(this));
	}

	@Override
	public final void onProgress(long progress) {
		if (activity.displayMode <= 100) {
			// Math.random() * 5 lies in [0, 5), so the cast gives 0 to 4 and the +1 makes it 1 to
			// 5.
			int i = ((int) (Math.random() * (5f)) + 1);
			try {
				// The pause blocks the thread delivering the callback for 30 ms each time.
				Thread.sleep(30);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			activity.displayMode = i + activity.displayMode;
		}
		activity.runOnUiThread(new ProgressUpdater(this));
	}
}
