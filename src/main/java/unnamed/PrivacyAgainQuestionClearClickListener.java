/*
 * Empties the security-answer field on the question screen when its clear control is tapped;
 * nothing else on the screen changes.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.privacy.PrivacyAgainSectureQuestuonActivity;

public final  class PrivacyAgainQuestionClearClickListener implements
		View.OnClickListener {
	final PrivacyAgainSectureQuestuonActivity activity;
	
	public PrivacyAgainQuestionClearClickListener(final PrivacyAgainSectureQuestuonActivity activityCopy) 
	{
		activity = activityCopy;
	}
	
	@Override
	public final void onClick(View v) {
		PrivacyAgainSectureQuestuonActivity.getAnswerInput(activity).setText("");
	}
}
