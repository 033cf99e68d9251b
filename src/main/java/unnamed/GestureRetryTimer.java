/*
 * Shows the seconds left in the hint once per second while the create-pattern activity is locked.
 * On finish it re-enables the pattern view and resets the attempt count, which the five-attempt
 * check depends on.
 */
package unnamed;

import android.os.CountDownTimer;

import com.torrovik.mobileguard.privacy.CreateGestureNewPsdActivity;

final class GestureRetryTimer extends CountDownTimer {

	final GestureRetryRunnable owner;
	
	GestureRetryTimer(GestureRetryRunnable owner, long l) {
		super(l, 1000);
		this.owner = owner;
	}

	@Override
	public final void onFinish() 
	{
		CreateGestureNewPsdActivity.getPatternView(owner.activity).setEnabled(true);
		CreateGestureNewPsdActivity.resetAttemptCount(owner.activity);
	}

	@Override
	public final void onTick(long l) 
	{
		int timeout = (int)(l / 1000) - 1;
		// When the computed value reaches 0 the hint is left unchanged, so its last shown value is
		// 1.
		if (timeout > 0){
			CreateGestureNewPsdActivity.getHintText(owner.activity).setText(timeout + " 秒后重试");
		}
	}
}
