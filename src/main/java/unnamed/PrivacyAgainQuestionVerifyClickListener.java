/*
 * Checks the security answer typed on the question screen. The trimmed input is first stored on
 * the activity with setInputAnswer, and each later check reads it back through getInputAnswer. An
 * empty input shows the answer-cannot-be-empty toast. A match with the saved answer opens
 * PrivacyPasswordAnswerActivity, marked as a new user, and finishes this screen. Any other input
 * shows the wrong-answer toast.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.torrovik.mobileguard.privacy.PrivacyAgainSectureQuestuonActivity;
import com.torrovik.mobileguard.privacy.PrivacyPasswordAnswerActivity;

public final  class PrivacyAgainQuestionVerifyClickListener implements
		View.OnClickListener {
	final PrivacyAgainSectureQuestuonActivity activity;
	

	public PrivacyAgainQuestionVerifyClickListener(final PrivacyAgainSectureQuestuonActivity activityCopy) 
	{
		activity = activityCopy;
	}

	@Override
	public final void onClick(View v) {
		PrivacyAgainSectureQuestuonActivity.setInputAnswer(activity,PrivacyAgainSectureQuestuonActivity.getAnswerInput(activity).getText().toString().trim());
        if ("".equals(PrivacyAgainSectureQuestuonActivity.getInputAnswer(activity))) {
            Toast.makeText(activity.getApplicationContext(), "答案不能为空", Toast.LENGTH_SHORT).show();
        } else if (!PrivacyAgainSectureQuestuonActivity.getSavedAnswer(activity).equals("")){
        	 // The comparison is exact and case-sensitive; only the typed input was trimmed, not
        	 // the saved answer.
        	 if (PrivacyAgainSectureQuestuonActivity.getInputAnswer(activity).equals(PrivacyAgainSectureQuestuonActivity.getSavedAnswer(activity))) {
        		if (PrivacyAgainSectureQuestuonActivity.getInputMethodManager(activity).isActive()) {
        			PrivacyAgainSectureQuestuonActivity.getInputMethodManager(activity).hideSoftInputFromWindow(PrivacyAgainSectureQuestuonActivity.getAnswerInput(activity).getWindowToken(), 0);
        		}
                    Intent intent = new Intent(activity,PrivacyPasswordAnswerActivity.class);
                    intent.putExtra("mGetStringPassWord","mGetStringPassWord");
                    //新用户标记
                    intent.putExtra("isNewUserComeIn","isNewUserComeIn");
                    activity.startActivity(intent);
                    activity.finish();
           } else {
           	Toast.makeText(activity, "答案错误！", Toast.LENGTH_SHORT).show();
           }
        }else{
        	Toast.makeText(activity, "答案错误！", Toast.LENGTH_SHORT).show();
        }
	}	
}
