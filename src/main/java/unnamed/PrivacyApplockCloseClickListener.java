/*
 * Closes the app-lock screen on tap by finishing PrivacyApplockActivity; no lock state is written
 * here.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.privacy.PrivacyApplockActivity;

public final  class PrivacyApplockCloseClickListener implements View.OnClickListener {
	
	final PrivacyApplockActivity activity;
	
	public PrivacyApplockCloseClickListener(final PrivacyApplockActivity activityCopy) 
	{
		activity = activityCopy;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();		
	}
}
