/*
 * Counts down a pattern lockout in one-second ticks, publishing the seconds left through the
 * static remainSeconds, the activity's preferences and its status text; when it ends it re-enables
 * the pattern view and resets remainSeconds and the error count to zero, so the next wrong pattern
 * gets three fresh tries.
 */
package unnamed;

import android.graphics.Color;
import android.os.CountDownTimer;

import com.torrovik.mobileguard.privacy.PrivacyRemainPsdActivity;

final class RemainPsdCountdownTimer extends CountDownTimer {
	final RemainPsdCountdownRunnable owner;
	
	RemainPsdCountdownTimer(final RemainPsdCountdownRunnable owner, long millisInFuture) {
			super(millisInFuture, 1000);
			this.owner = owner;
		}

		@Override
		public final void onFinish() {
			owner.activity.patternView.setEnabled(true);
			PrivacyRemainPsdActivity.remainSeconds = 0;
			PrivacyRemainPsdActivity.setErrorCount(owner.activity, 0);
		}

		@Override
		public final void onTick(long millisUntilFinished) {
			// Subtracting one shows a second fewer than the whole seconds remaining, e.g. 30001 ms
			// gives 29, and anything under 1000 ms gives -1, which the check below skips.
			PrivacyRemainPsdActivity.remainSeconds = (int) (millisUntilFinished / 1000) - 1;
			
			if(PrivacyRemainPsdActivity.remainSeconds >= 0){
				PrivacyRemainPsdActivity.getPreferencesEditor(owner.activity).putString("remeberMyPassremain", PrivacyRemainPsdActivity.remainSeconds+"");
				PrivacyRemainPsdActivity.getPreferencesEditor(owner.activity).commit();
				if(PrivacyRemainPsdActivity.remainSeconds == 0){
					owner.activity.statusText.setTextColor(Color.BLACK);
					owner.activity.statusText.setText("请重新输入您的密码");
				}
				else if(PrivacyRemainPsdActivity.remainSeconds > 0){
					owner.activity.statusText.setTextColor(Color.RED);
					owner.activity.statusText.setText("请 " + PrivacyRemainPsdActivity.remainSeconds + "秒后请重新比对密码");
				}
			}
		}		
}
