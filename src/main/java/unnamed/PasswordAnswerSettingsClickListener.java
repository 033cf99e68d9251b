/*
 * Handles a click on the password-answer screen by opening PrivacySettingActivity, finishing the
 * current activity and then dismissing its result dialog, in that order.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torrovik.mobileguard.privacy.PrivacyPasswordAnswerActivity;
import com.torrovik.mobileguard.privacy.PrivacySettingActivity;

public final class PasswordAnswerSettingsClickListener implements View.OnClickListener{
	final PrivacyPasswordAnswerActivity activity;
	
	public PasswordAnswerSettingsClickListener(final PrivacyPasswordAnswerActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity,PrivacySettingActivity.class);
		activity.startActivity(intent);
		activity.finish();
		
		// finish() does not destroy the activity at once, so the result dialog is still reachable
		// through it and can be closed after navigation has started.
		PrivacyPasswordAnswerActivity.getResultDialog(activity).dismiss();
	}

}
