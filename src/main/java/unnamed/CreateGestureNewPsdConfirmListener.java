/*
 * Handles the confirming click after a new gesture password has been created: it saves the
 * password and opens the privacy menu. The password is read from the owning activity and passed
 * through ResponseCodec.encode with utf-8. It is then written under priva_password_real, together
 * with a DiffYUser marker, and also handed to MediaListManager before the activity is left.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.privacy.CreateGestureNewPsdActivity;
import com.torrovik.mobileguard.privacy.PrivacyMenuActivity;

public final class CreateGestureNewPsdConfirmListener implements View.OnClickListener {
	final CreateGestureNewPsdActivity activity;

	public CreateGestureNewPsdConfirmListener(final CreateGestureNewPsdActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		CreateGestureNewPsdActivity.getDialog(this.activity).setTitle(
				R.string.cmcc_warm);
		// Both entries go into the activity's editor and are only committed after the marker is
		// added, so the password and the marker are committed together.
		CreateGestureNewPsdActivity.getEditor(this.activity)
				.putString(
						"priva_password_real",
						ResponseCodec.encode(CreateGestureNewPsdActivity.getPassword(this.activity), "utf-8"));
		CreateGestureNewPsdActivity.getEditor(this.activity).putString("DiffYUser",
				"DiffYUser");
		CreateGestureNewPsdActivity.getEditor(this.activity).commit();
		// The encoding is repeated with the same password and charset for the second copy, which
		// MediaListManager.savePassword stores.
		final String encoded = ResponseCodec.encode(
				CreateGestureNewPsdActivity.getPassword(this.activity), "utf-8");
		MediaListManager.savePassword(this.activity, encoded);
		final Intent intent = new Intent(this.activity,
				PrivacyMenuActivity.class);
		this.activity.startActivity(intent);
		this.activity.finish();
		// The current dialog is dismissed, then a fresh FactoryDialog replaces it in the activity
		// and is dismissed too, so the activity is left holding a dialog that is not shown.
		CreateGestureNewPsdActivity.getDialog(this.activity).dismiss();
		CreateGestureNewPsdActivity.setDialog(this.activity, new FactoryDialog(
				this.activity));
		CreateGestureNewPsdActivity.getDialog(this.activity).dismiss();
	}
}
