/*
 * Counts the gesture lockout down in one-second steps. On each tick it writes the seconds left
 * into the static remainingSeconds, the preferences key "remeberMyPassverify" and the hint text.
 * When it ends, it re-enables the pattern view and resets both remainingSeconds and the failed
 * count to 0, so the next lockout starts again from 30 seconds.
 */
package unnamed;

import android.graphics.Color;
import android.os.CountDownTimer;

import com.torrovik.mobileguard.privacy.PrivacyAgainVerifyGesturePassActivity;

final  class PrivacyAgainGestureCountdownTimer extends CountDownTimer {
	final  PrivacyAgainGestureCountdownStarter starter;
	
	PrivacyAgainGestureCountdownTimer(final PrivacyAgainGestureCountdownStarter starterCopy, long second) {
		// A 1000 ms interval makes onTick fire about once per second.
		super(second, 1000);
		starter=starterCopy;
	}

	@Override
	public final void onFinish() {
		PrivacyAgainVerifyGesturePassActivity.getPatternView(starter.activity).setEnabled(true);
		PrivacyAgainVerifyGesturePassActivity.remainingSeconds = 0;
		PrivacyAgainVerifyGesturePassActivity.setFailedCount(starter.activity, 0);

	}

	@Override
	public final void onTick(long millisUntilFinished) {
		// Integer division drops the fraction before one is subtracted, so 15400 ms gives 15 - 1 =
		// 14. Below 1000 ms the result is -1, which the check below skips.
		PrivacyAgainVerifyGesturePassActivity.remainingSeconds = (int) (millisUntilFinished / 1000) - 1;
		if (PrivacyAgainVerifyGesturePassActivity.remainingSeconds >= 0) {
			//存储倒数值
			PrivacyAgainVerifyGesturePassActivity.getPreferencesEditor(starter.activity).putString("remeberMyPassverify", String.valueOf(
					PrivacyAgainVerifyGesturePassActivity.remainingSeconds));
			// Committed on every tick, so the stored value follows the latest second.
			PrivacyAgainVerifyGesturePassActivity.getPreferencesEditor(starter.activity).commit();
			//如果计时到最后，那么提醒请按手势密码
			if (PrivacyAgainVerifyGesturePassActivity.remainingSeconds == 0) {
				// At 0 the hint turns black with the re-enter prompt; onFinish then re-enables
				// input.
				PrivacyAgainVerifyGesturePassActivity.getHintText(starter.activity).setTextColor(Color.BLACK);
				PrivacyAgainVerifyGesturePassActivity.getHintText(starter.activity).setText("请重新输入手势密码");
			} else {
			//如果还没有到最后,显示剩余秒数
			PrivacyAgainVerifyGesturePassActivity.getHintText(starter.activity).setText(String.valueOf(
					PrivacyAgainVerifyGesturePassActivity.remainingSeconds) + " 秒后重试");
		}
	}
}
}
