/*
 * Clears the activity's pattern view when run; RemainPsdCheckCallback posts it one second after a
 * wrong pattern and removes it when a new pattern starts.
 */
package unnamed;

import com.torrovik.mobileguard.privacy.PrivacyRemainPsdActivity;

public final class RemainPsdClearRunnable implements Runnable {

	final PrivacyRemainPsdActivity activity;
	
	public RemainPsdClearRunnable(final PrivacyRemainPsdActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		activity.patternView.clearPattern();
	}

}
