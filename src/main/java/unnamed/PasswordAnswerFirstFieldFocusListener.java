/*
 * Mirrors focus changes of the view this listener is registered on into the selected state of the
 * activity's firstFieldView, selecting it on focus gain and clearing it on focus loss.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.privacy.PrivacyPasswordAnswerActivity;

public final class PasswordAnswerFirstFieldFocusListener implements View.OnFocusChangeListener{
	final PrivacyPasswordAnswerActivity activity;
	
	public PasswordAnswerFirstFieldFocusListener(final PrivacyPasswordAnswerActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		activity.firstFieldView.setSelected(hasFocus);
	}

}
