/*
 * Saves the changed gesture password when clicked. The new password held by the activity is passed
 * through ResponseCodec.encode with utf-8 and written under priva_password_real with a DiffYUser
 * marker. The editor is then committed and privacy is enabled through PrivacyManager. Finally the
 * privacy menu is opened and the current activity finished.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torrovik.mobileguard.privacy.CreateOldGestureNewPsdActivity;
import com.torrovik.mobileguard.privacy.PrivacyMenuActivity;

public final class CreateOldGestureNewPsdSaveListener implements View.OnClickListener {
	final CreateOldGestureNewPsdActivity activity;

	public CreateOldGestureNewPsdSaveListener(
			final CreateOldGestureNewPsdActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		CreateOldGestureNewPsdActivity.getEditor(this.activity).putString(
				"priva_password_real",
				ResponseCodec.encode(CreateOldGestureNewPsdActivity.getNewPassword(this.activity), "utf-8"));
		CreateOldGestureNewPsdActivity.getEditor(this.activity).putString("DiffYUser",
				"DiffYUser");
		// The commit comes after both puts and before privacy is enabled and the screen changes.
		CreateOldGestureNewPsdActivity.getEditor(this.activity).commit();
		PrivacyManager.enablePrivacy();
		final Intent intent = new Intent(this.activity,
				PrivacyMenuActivity.class);
		this.activity.startActivity(intent);
		this.activity.finish();
		// The shown dialog is dismissed, then replaced in the activity by a fresh FactoryDialog
		// that is dismissed as well.
		CreateOldGestureNewPsdActivity.getDialog(this.activity).dismiss();
		CreateOldGestureNewPsdActivity.replaceDialog(this.activity, new FactoryDialog(
				this.activity));
		CreateOldGestureNewPsdActivity.getDialog(this.activity).dismiss();
	}
}
