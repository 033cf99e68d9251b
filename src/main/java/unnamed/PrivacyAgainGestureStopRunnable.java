/*
 * When run, clears the drawn pattern from the gesture verify screen's pattern view; it leaves the
 * failed count and the view's enabled state untouched.
 */
package unnamed;

import com.torrovik.mobileguard.privacy.PrivacyAgainVerifyGesturePassActivity;

public final  class PrivacyAgainGestureStopRunnable implements Runnable {
	final PrivacyAgainVerifyGesturePassActivity activity;
	
	public PrivacyAgainGestureStopRunnable(final PrivacyAgainVerifyGesturePassActivity activityCopy) 
	{
		activity = activityCopy;
	}

	@Override
	public final void run() {
		PrivacyAgainVerifyGesturePassActivity.getPatternView(activity).clearPattern();
	}
}
