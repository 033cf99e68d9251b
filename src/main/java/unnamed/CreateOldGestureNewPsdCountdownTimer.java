/*
 * Runs the countdown while gesture entry on the change-password screen is locked. It ticks every
 * 1000 ms and shows the remaining seconds in the hint view, then re-enables the pattern view and
 * resets the lock when it finishes.
 */
package unnamed;

import android.os.CountDownTimer;

import com.torrovik.mobileguard.privacy.CreateOldGestureNewPsdActivity;

final class CreateOldGestureNewPsdCountdownTimer extends
		CountDownTimer {
	final CreateOldGestureNewPsdRetryRunnable owner;

	CreateOldGestureNewPsdCountdownTimer(
			final CreateOldGestureNewPsdRetryRunnable owner, final long millisInFuture) {
		super(millisInFuture, 1000);
		this.owner = owner;
	}

	@Override
	public final void onFinish() {
		CreateOldGestureNewPsdActivity.getPatternView(this.owner.activity).setEnabled(
				true);
		CreateOldGestureNewPsdActivity.resetLock(this.owner.activity);
	}

	@Override
	public final void onTick(final long millisUntilFinished) {
		// Whole seconds left minus one, e.g. 5500 ms gives 5 - 1 = 4. Once less than 2000 ms
		// remain, the result is 0 or less and the hint is not updated.
		final int seconds = ((int) (millisUntilFinished / 1000)) - 1;
		if (seconds > 0) {
			CreateOldGestureNewPsdActivity.getHintView(this.owner.activity)
					.setText(
							new StringBuilder(String.valueOf(seconds)).append(" 秒后重试")
									.toString());
		}
	}
}
