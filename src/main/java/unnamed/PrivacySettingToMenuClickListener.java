/*
 * Handles a click on the settings screen by opening PrivacyMenuActivity and finishing
 * PrivacySettingActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torrovik.mobileguard.privacy.PrivacyMenuActivity;
import com.torrovik.mobileguard.privacy.PrivacySettingActivity;

public final class PrivacySettingToMenuClickListener implements View.OnClickListener{

	final PrivacySettingActivity activity;

	public PrivacySettingToMenuClickListener(final PrivacySettingActivity activity){
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		// Finishing right after startActivity takes the settings screen off the back stack, so
		// Back from the menu does not return to it.
		Intent intent = new Intent(activity.getApplicationContext(),PrivacyMenuActivity.class);
		activity.startActivity(intent);
		activity.finish();		
	}

}
