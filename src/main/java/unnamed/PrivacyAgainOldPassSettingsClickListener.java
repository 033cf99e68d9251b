/*
 * Handles the settings tap on the old-password screen: it hides the soft keyboard if the input
 * method is active, opens PrivacySettingActivity and finishes this screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torrovik.mobileguard.privacy.PrivacyAgainOldPassActivity;
import com.torrovik.mobileguard.privacy.PrivacySettingActivity;

public final  class PrivacyAgainOldPassSettingsClickListener implements
		View.OnClickListener {
	final PrivacyAgainOldPassActivity activity;
	public PrivacyAgainOldPassSettingsClickListener(final PrivacyAgainOldPassActivity activityCopy) 
	{
		activity = activityCopy;
	}

	@Override
	public final void onClick(View v) {
    if (PrivacyAgainOldPassActivity.getInputMethodManager(activity).isActive()) {
        PrivacyAgainOldPassActivity.getInputMethodManager(activity).hideSoftInputFromWindow(PrivacyAgainOldPassActivity.getPasswordInput(activity).getWindowToken(), 0);
    }
		// Built by copying a second intent that targets PrivacySettingActivity, so it carries the
		// same component.
		Intent intent = new Intent(new Intent(activity.getApplicationContext(), PrivacySettingActivity.class));
		// NO_HISTORY drops the settings screen from the back stack once the user leaves it, and
		// NEW_TASK is set along with it.
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY|Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
		activity.finish();
	}
}
