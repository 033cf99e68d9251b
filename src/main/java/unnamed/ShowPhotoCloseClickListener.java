/*
 * Closes PrivacyShowPhotoActivity by finishing it when the view this listener is registered on is
 * clicked.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.privacy.PrivacyShowPhotoActivity;

public final class ShowPhotoCloseClickListener implements View.OnClickListener{
	final PrivacyShowPhotoActivity activity;
	
	public ShowPhotoCloseClickListener(final PrivacyShowPhotoActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
