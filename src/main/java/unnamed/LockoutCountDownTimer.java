/*
 * Counts down the lockout started by LockoutStarter in one-second ticks. Each tick writes the
 * remaining seconds to the hint view and to preferences under "remeberMyPass". When it finishes,
 * it re-enables the pattern view and sets both the remaining seconds and the failed attempt count
 * back to zero.
 */
package unnamed;

import android.graphics.Color;
import android.os.CountDownTimer;

import com.torrovik.mobileguard.privacy.UnlockGesturePasswordActivity;

/**
 * 锁定倒计时，每秒更新剩余秒数提示
 * 
 */
final class LockoutCountDownTimer extends CountDownTimer {
	final LockoutStarter starter;

	LockoutCountDownTimer(LockoutStarter paramLockoutStarter, long paramLong1) {
		super(paramLong1, 1000L);
		this.starter = paramLockoutStarter;
	}

	public final void onFinish() {
		UnlockGesturePasswordActivity.getPatternView(starter.activity).setEnabled(true);
		UnlockGesturePasswordActivity.remainingSeconds = 0;
		UnlockGesturePasswordActivity.setFailedAttempts(starter.activity, 0);
	}

	public final void onTick(long millisUntilFinished) {
		// 秒数
		int j = (int) (millisUntilFinished / 1000L);
		UnlockGesturePasswordActivity.remainingSeconds = j - 1;
		if (UnlockGesturePasswordActivity.remainingSeconds >= 0) {
			UnlockGesturePasswordActivity.getPrefsEditor(this.starter.activity).putString(
					"remeberMyPass",
					new StringBuilder(String.valueOf(UnlockGesturePasswordActivity.remainingSeconds)).toString());
			UnlockGesturePasswordActivity.getPrefsEditor(this.starter.activity).commit();
			if (UnlockGesturePasswordActivity.remainingSeconds == 0) {
				UnlockGesturePasswordActivity.getHintView(this.starter.activity)
						.setTextColor(Color.BLACK);
				UnlockGesturePasswordActivity.getHintView(this.starter.activity).setText(
						"请重新输入手势密码");
			} else {
				UnlockGesturePasswordActivity.getHintView(this.starter.activity).setText(
						new StringBuilder(String.valueOf(UnlockGesturePasswordActivity.remainingSeconds)).append(" 秒后重试").toString());
			}
		}
	}
}
