/*
 * Starts the gesture lockout countdown: it clears and disables the pattern view, then starts a
 * PrivacyAgainGestureCountdownTimer and stores it on the activity.
 */
package unnamed;

import com.torrovik.mobileguard.privacy.PrivacyAgainVerifyGesturePassActivity;

public final  class PrivacyAgainGestureCountdownStarter implements Runnable {
	final PrivacyAgainVerifyGesturePassActivity activity;
	
	public PrivacyAgainGestureCountdownStarter(final PrivacyAgainVerifyGesturePassActivity activityCopy) 
	{
		activity = activityCopy;
	}
	
    @Override
    public final void run() {
    	PrivacyAgainVerifyGesturePassActivity.getPatternView(activity).clearPattern();
    	//禁止密码框
    	PrivacyAgainVerifyGesturePassActivity.getPatternView(activity).setEnabled(false);
    	// remainingSeconds is static and stays nonzero while a countdown is unfinished, so such a
    	// countdown resumes from its value; 0 means start fresh at 30.
    	if (PrivacyAgainVerifyGesturePassActivity.remainingSeconds == 0) {
    		PrivacyAgainVerifyGesturePassActivity.remainingSeconds = 30;
    	}
        // The timer gets one extra millisecond; a tick reporting 30001 ms left becomes 30001 /
        // 1000 - 1 = 29 in onTick.
        long second = PrivacyAgainVerifyGesturePassActivity.remainingSeconds * 1000;
        //倒计时
        PrivacyAgainVerifyGesturePassActivity.setCountDownTimer(activity, new PrivacyAgainGestureCountdownTimer(this, second + 1).start());

    }
}
