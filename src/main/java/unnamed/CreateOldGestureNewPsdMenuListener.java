/*
 * Handles a click that leaves the change-password screen for the privacy menu: it starts the menu,
 * finishes the activity and dismisses the activity's current dialog, saving nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torrovik.mobileguard.privacy.CreateOldGestureNewPsdActivity;
import com.torrovik.mobileguard.privacy.PrivacyMenuActivity;

public final class CreateOldGestureNewPsdMenuListener implements View.OnClickListener {
	final CreateOldGestureNewPsdActivity activity;

	public CreateOldGestureNewPsdMenuListener(
			final CreateOldGestureNewPsdActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		final Intent intent = new Intent(this.activity,
				PrivacyMenuActivity.class);
		this.activity.startActivity(intent);
		this.activity.finish();
		// The activity must hold a dialog at click time, since dismiss is called on it directly.
		CreateOldGestureNewPsdActivity.getDialog(this.activity).dismiss();
	}
}
