/*
 * Closes PrivacyShowDocumentActivity by finishing it when the view this listener is registered on
 * is clicked.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.privacy.PrivacyShowDocumentActivity;

public final class ShowDocumentCloseClickListener implements View.OnClickListener{
	final PrivacyShowDocumentActivity activity;
	
	public ShowDocumentCloseClickListener(final PrivacyShowDocumentActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
