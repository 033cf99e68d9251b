/*
 * Clears and disables the create-pattern activity's pattern view. It then starts a
 * GestureRetryTimer lasting PatternCodec.timeout plus one millisecond and stores that timer on the
 * activity.
 */
package unnamed;

import com.torrovik.mobileguard.privacy.CreateGestureNewPsdActivity;

public final class GestureRetryRunnable implements Runnable {

	public GestureRetryRunnable(CreateGestureNewPsdActivity activity)
	{
		this.activity = activity;
	}
		
	final CreateGestureNewPsdActivity activity;
	@Override
	public final void run()
	{
		CreateGestureNewPsdActivity.getPatternView(activity).clearPattern();
		CreateGestureNewPsdActivity.getPatternView(activity).setEnabled(false);
		GestureRetryTimer timer = new GestureRetryTimer(this, PatternCodec.timeout + 1);
		timer.start();
		CreateGestureNewPsdActivity.setCountDownTimer(activity, timer);
	}

}
