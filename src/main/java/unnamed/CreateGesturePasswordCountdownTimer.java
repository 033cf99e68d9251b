/*
 * Runs the countdown while gesture entry is locked: it ticks every 1000 ms, writes the remaining
 * seconds into the hint view and, on finishing, re-enables the pattern view and resets the lock
 * through the activity.
 */
package unnamed;

import android.os.CountDownTimer;

import com.torrovik.mobileguard.privacy.CreateGesturePasswordActivity;

final class CreateGesturePasswordCountdownTimer extends CountDownTimer {
	final CreateGesturePasswordRetryRunnable owner;

	CreateGesturePasswordCountdownTimer(
			final CreateGesturePasswordRetryRunnable owner, final long millisInFuture) {
		super(millisInFuture, 1000);
		this.owner = owner;
	}

	@Override
	public final void onFinish() {
		CreateGesturePasswordActivity.getPatternView(this.owner.activity).setEnabled(true);
		CreateGesturePasswordActivity.resetLock(this.owner.activity);
	}

	@Override
	public final void onTick(final long millisUntilFinished) {
		// Whole seconds left minus one, e.g. 9999 ms gives 9 - 1 = 8. From 1999 ms down the result
		// is 0 or less, so the hint keeps its last text.
		final int seconds = ((int) (millisUntilFinished / 1000)) - 1;
		if (seconds > 0) {
			CreateGesturePasswordActivity.getHintView(this.owner.activity).setText(
					new StringBuilder(String.valueOf(seconds)).append(" 秒后重试")
							.toString());
		}
	}
}
