/*
 * Locks gesture entry on the create screen: it clears and disables the pattern view, then starts a
 * countdown lasting PatternCodec.timeout plus one millisecond.
 */
package unnamed;

import com.torrovik.mobileguard.privacy.CreateGesturePasswordActivity;

public final class CreateGesturePasswordRetryRunnable implements Runnable {
	final CreateGesturePasswordActivity activity;

	public CreateGesturePasswordRetryRunnable(final CreateGesturePasswordActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {
		CreateGesturePasswordActivity.getPatternView(this.activity).clearPattern();
		CreateGesturePasswordActivity.getPatternView(this.activity).setEnabled(false);
		// start() returns the same timer, so the activity stores the running instance. The timer's
		// onFinish re-enables the view.
		CreateGesturePasswordActivity.setCountDownTimer(this.activity,
				new CreateGesturePasswordCountdownTimer(this,
						PatternCodec.timeout + 1L).start());
	}
}
