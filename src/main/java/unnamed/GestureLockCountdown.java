/*
 * Clears and disables the unlock activity's pattern view, then starts a GestureCountdownTimer and
 * stores it on the activity.
 */
package unnamed;

import com.torrovik.mobileguard.privacy.AppWillOpenGestureActivity;

public final class GestureLockCountdown implements Runnable {
	public GestureLockCountdown(AppWillOpenGestureActivity activity)
	{
		this.activity = activity;
	}
	
	final AppWillOpenGestureActivity activity;
	@Override
	public final void run() 
	{
		AppWillOpenGestureActivity.getPatternView(activity).clearPattern();
		AppWillOpenGestureActivity.getPatternView(activity).setEnabled(false);
		// A nonzero lockSeconds left from an earlier countdown is reused. Zero starts a fresh
		// 30-second lock.
		if (AppWillOpenGestureActivity.lockSeconds == 0) {
			AppWillOpenGestureActivity.lockSeconds = 30;
		}
		long timeout = AppWillOpenGestureActivity.lockSeconds * 1000;
		// The extra millisecond makes 30 seconds run as 30001 ms.
		GestureCountdownTimer timer = new GestureCountdownTimer(this, timeout + 1);
		timer.start();
		AppWillOpenGestureActivity.setCountDownTimer(activity, timer);
	}

}
