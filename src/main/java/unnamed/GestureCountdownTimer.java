/*
 * Counts down the gesture lock on the unlock activity in one-second ticks. Each tick writes the
 * remaining seconds to the static lockSeconds and to the activity's config under
 * "Lock_remeberMyPassverify", and shows them in the hint text. When the timer finishes, it
 * re-enables the pattern view and zeroes both lockSeconds and the error count.
 */
package unnamed;

import android.graphics.Color;
import android.os.CountDownTimer;

import com.torrovik.mobileguard.privacy.AppWillOpenGestureActivity;

final class GestureCountdownTimer extends CountDownTimer {

	final GestureLockCountdown owner;
	
	GestureCountdownTimer(GestureLockCountdown owner, long l) {
		super(l, 1000);
		this.owner = owner;
	}

	@Override
	public final void onFinish() {
		AppWillOpenGestureActivity.getPatternView(owner.activity).setEnabled(true);
		AppWillOpenGestureActivity.lockSeconds = 0;
		AppWillOpenGestureActivity.setErrorCount(owner.activity, 0);
	}

	@Override
	public final void onTick(long l) {
		// For a timer started at 30001 ms, the first tick sees about 30001, and 30001 / 1000 - 1
		// gives 29.
		AppWillOpenGestureActivity.lockSeconds = (int)(l / 1000) - 1;
		if (AppWillOpenGestureActivity.lockSeconds >= 0) {
			AppWillOpenGestureActivity.getConfig(owner.activity).putString("Lock_remeberMyPassverify", AppWillOpenGestureActivity.lockSeconds + "");
			// At zero the hint turns black and asks for the pattern again. Any other value shows
			// the seconds left.
			if (AppWillOpenGestureActivity.lockSeconds == 0) {
				AppWillOpenGestureActivity.getHintText(owner.activity).setTextColor(Color.BLACK);
				AppWillOpenGestureActivity.getHintText(owner.activity).setText("请重新输入手势密码");
			}
			else {
				AppWillOpenGestureActivity.getHintText(owner.activity).setText(AppWillOpenGestureActivity.lockSeconds + " 秒后重试");
			}
		}
	}
}
