/*
 * Closes PrivacyShowVideoActivity by finishing it when the view this listener is registered on is
 * clicked.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.privacy.PrivacyShowVideoActivity;

public final class ShowVideoCloseClickListener implements View.OnClickListener{
	final PrivacyShowVideoActivity activity;
	
	public ShowVideoCloseClickListener(final PrivacyShowVideoActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
