/*
 * Handles a click that returns from the change-password screen to privacy settings by starting
 * PrivacySettingActivity and finishing the current activity; no dialog or stored value is touched.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torrovik.mobileguard.privacy.CreateOldGestureNewPsdActivity;
import com.torrovik.mobileguard.privacy.PrivacySettingActivity;

public final class CreateOldGestureNewPsdSettingListener implements
		View.OnClickListener {
	final CreateOldGestureNewPsdActivity activity;

	public CreateOldGestureNewPsdSettingListener(
			final CreateOldGestureNewPsdActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		this.activity.startActivity(new Intent(this.activity,
				PrivacySettingActivity.class));
		this.activity.finish();
	}
}
