/*
 * Clears the pattern view of UnlockGesturePasswordActivity, read through its static getPatternView
 * accessor, each time it runs.
 */
package unnamed;

import com.torrovik.mobileguard.privacy.UnlockGesturePasswordActivity;

public final class UnlockGesturePasswordRunnable implements Runnable{
	final UnlockGesturePasswordActivity activity;
	
	public UnlockGesturePasswordRunnable(final UnlockGesturePasswordActivity activity){
		this.activity = activity;
	}

	@Override
	public final void run() {
		UnlockGesturePasswordActivity.getPatternView(activity).clearPattern();
	}

}
