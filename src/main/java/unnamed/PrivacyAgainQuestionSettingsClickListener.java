/*
 * Handles the settings tap on the security-question screen: it hides the keyboard, opens
 * PrivacySettingActivity and finishes the question screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torrovik.mobileguard.privacy.PrivacyAgainSectureQuestuonActivity;
import com.torrovik.mobileguard.privacy.PrivacySettingActivity;

public final  class PrivacyAgainQuestionSettingsClickListener implements
		View.OnClickListener {
	final PrivacyAgainSectureQuestuonActivity activity;

	public PrivacyAgainQuestionSettingsClickListener(final PrivacyAgainSectureQuestuonActivity activityCopy) 
	{
		activity = activityCopy;
	}

	@Override
	public final void onClick(View v) {
		// The keyboard is hidden using the answer field's window token before the screen finishes;
		// this is skipped when the input method is not active.
		if (PrivacyAgainSectureQuestuonActivity.getInputMethodManager(activity).isActive()) {
    		PrivacyAgainSectureQuestuonActivity.getInputMethodManager(activity).hideSoftInputFromWindow(PrivacyAgainSectureQuestuonActivity.getAnswerInput(activity).getWindowToken(), 0);
        }		
		Intent intent = new Intent(activity.getApplicationContext(), PrivacySettingActivity.class);
		activity.startActivity(intent);
		activity.finish();		
	}	
}
