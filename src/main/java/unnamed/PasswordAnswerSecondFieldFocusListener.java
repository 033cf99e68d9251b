/*
 * Mirrors focus changes of the view this listener is registered on into the selected state of the
 * activity's secondFieldView, so that view is selected exactly while the watched field has focus.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.privacy.PrivacyPasswordAnswerActivity;

public final class PasswordAnswerSecondFieldFocusListener implements View.OnFocusChangeListener{
	final PrivacyPasswordAnswerActivity activity;
	
	public PasswordAnswerSecondFieldFocusListener(final PrivacyPasswordAnswerActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		activity.secondFieldView.setSelected(hasFocus);
	}

}
