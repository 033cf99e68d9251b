/*
 * Handles the settings tap on the gesture verify screen: it opens PrivacySettingActivity through
 * the application context and finishes the verify screen, so Back does not return to it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torrovik.mobileguard.privacy.PrivacyAgainVerifyGesturePassActivity;
import com.torrovik.mobileguard.privacy.PrivacySettingActivity;

public final  class PrivacyAgainGestureSettingsClickListener implements
		View.OnClickListener {
	final PrivacyAgainVerifyGesturePassActivity activity;
	
	
	public PrivacyAgainGestureSettingsClickListener(final PrivacyAgainVerifyGesturePassActivity activityCopy) 
	{
		activity = activityCopy;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity.getApplicationContext(), PrivacySettingActivity.class);
		activity.startActivity(intent);
		activity.finish();				
	}	
}
