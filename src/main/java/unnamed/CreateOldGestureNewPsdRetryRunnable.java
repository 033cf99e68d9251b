/*
 * Locks gesture entry on the change-password screen: it clears and disables the pattern view, then
 * starts a countdown lasting PatternCodec.timeout plus one millisecond.
 */
package unnamed;

import com.torrovik.mobileguard.privacy.CreateOldGestureNewPsdActivity;

public final class CreateOldGestureNewPsdRetryRunnable implements Runnable {
	final CreateOldGestureNewPsdActivity activity;

	public CreateOldGestureNewPsdRetryRunnable(
			final CreateOldGestureNewPsdActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {
		CreateOldGestureNewPsdActivity.getPatternView(this.activity).clearPattern();
		CreateOldGestureNewPsdActivity.getPatternView(this.activity).setEnabled(false);
		// start() returns the same timer, so the activity stores the running instance. Its
		// onFinish re-enables the view.
		CreateOldGestureNewPsdActivity.setCountDownTimer(this.activity,
				new CreateOldGestureNewPsdCountdownTimer(this,
						PatternCodec.timeout + 1L).start());
	}
}
