/*
 * Handles a skip click by opening the privacy menu, finishing the current activity and dismissing
 * its dialog, with no password stored.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torrovik.mobileguard.privacy.CreateGestureNewPsdActivity;
import com.torrovik.mobileguard.privacy.PrivacyMenuActivity;

public final class CreateGestureNewPsdSkipListener implements View.OnClickListener {
	final CreateGestureNewPsdActivity activity;

	public CreateGestureNewPsdSkipListener(final CreateGestureNewPsdActivity activity) {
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
		CreateGestureNewPsdActivity.getDialog(this.activity).dismiss();
	}
}
