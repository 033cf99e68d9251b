/*
 * Moves the cleaner's progress callbacks onto the activity's UI thread, posting one
 * `CleanProgressTask` per step and one `CleanFinishTask` on completion.
 */
package unnamed;

import com.torrovik.mobileguard.deskfloating.DeskFloatingActivity;

/**
 * 内存清理进度回调，结果在界面线程显示
 */
public final class CleanListener implements
		ProgressListener {
	final DeskFloatingActivity activity;

	public CleanListener(
			DeskFloatingActivity paramCleanView) {
		this.activity = paramCleanView;
	}

	@Override
	public final void onComplete() {
		this.activity
				.runOnUiThread(new CleanFinishTask(this));
	}

	@Override
	public final void onProgress(long paramLong) {
		// The progress argument is ignored; each call only counts one app down.
		this.activity.runOnUiThread(new CleanProgressTask(this));
	}
}
