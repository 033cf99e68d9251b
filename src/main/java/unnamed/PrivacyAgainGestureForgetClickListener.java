/*
 * Handles the forgot-password tap on the gesture verify screen. It opens ForgetPasswordActivity
 * with the "alreadySetPassThenForgetPass" extra, which ForgetPasswordClickListener checks to
 * choose its route, and finishes the verify screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torrovik.mobileguard.privacy.ForgetPasswordActivity;
import com.torrovik.mobileguard.privacy.PrivacyAgainVerifyGesturePassActivity;

public final  class PrivacyAgainGestureForgetClickListener implements
		View.OnClickListener {
	final PrivacyAgainVerifyGesturePassActivity activity;
	
	
	public PrivacyAgainGestureForgetClickListener(final PrivacyAgainVerifyGesturePassActivity activityCopy) 
	{
		activity = activityCopy;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity.getApplicationContext(),ForgetPasswordActivity.class); 
		intent.putExtra("alreadySetPassThenForgetPass","alreadySetPassThenForgetPass");
		activity.startActivity(intent);
		activity.finish();				
	}
}
