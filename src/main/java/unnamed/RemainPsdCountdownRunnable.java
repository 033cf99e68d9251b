/*
 * Starts the lockout after too many wrong patterns: clears and disables the pattern view, then
 * runs a RemainPsdCountdownTimer for the seconds held in the shared static remainSeconds.
 */
package unnamed;

import com.torrovik.mobileguard.privacy.PrivacyRemainPsdActivity;

public final class RemainPsdCountdownRunnable implements Runnable{

	final PrivacyRemainPsdActivity activity;
	
	public RemainPsdCountdownRunnable(final PrivacyRemainPsdActivity activity){
		this.activity = activity;
	}
	@Override
	public final void run() {
		activity.patternView.clearPattern();
		activity.patternView.setEnabled(false);
		// Zero means no countdown is pending, so a fresh 30-second lockout (a 30001 ms timer)
		// begins; a nonzero value resumes what is left.
		if(PrivacyRemainPsdActivity.remainSeconds == 0){
			PrivacyRemainPsdActivity.remainSeconds = 30;
		}
		long time = PrivacyRemainPsdActivity.remainSeconds * 1000;
		PrivacyRemainPsdActivity.setCountDownTimer(activity, new RemainPsdCountdownTimer(this, time + 1).start());
	}

}
