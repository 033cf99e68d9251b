/*
 * When run, makes the app-lock screen's loading view visible; as a Runnable it can be posted so
 * this happens on the UI thread.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.privacy.PrivacyApplockActivity;

public final  class PrivacyApplockShowRunnable implements Runnable {

	final PrivacyApplockActivity activity;
	public PrivacyApplockShowRunnable(final PrivacyApplockActivity activityCopy) 
	{
		activity = activityCopy;
	}
	
	@Override
	public final void run() {
		activity.loadingView.setVisibility(View.VISIBLE);
	}
}
