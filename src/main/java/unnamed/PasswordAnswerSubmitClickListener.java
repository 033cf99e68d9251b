package unnamed;

import android.content.Intent;
import android.view.View;

import com.torrovik.mobileguard.privacy.PrivacyMenuActivity;
import com.torrovik.mobileguard.privacy.PrivacyPasswordAnswerActivity;
import com.torrovik.mobileguard.privacy.PrivacySettingActivity;

/**
 * Submit handler: hides the soft keyboard, then picks the next screen from the launch intent's
 * extras.
 */
public final class PasswordAnswerSubmitClickListener implements View.OnClickListener{
	final PrivacyPasswordAnswerActivity activity;
	
	public PasswordAnswerSubmitClickListener(final PrivacyPasswordAnswerActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Both fields are hidden because either one may hold the keyboard.
		if(PrivacyPasswordAnswerActivity.getInputMethodManager(activity).isActive()){
			PrivacyPasswordAnswerActivity.getInputMethodManager(activity).hideSoftInputFromWindow(activity.answerEdit.getWindowToken(), 0);
			PrivacyPasswordAnswerActivity.getInputMethodManager(activity).hideSoftInputFromWindow(activity.questionEdit.getWindowToken(), 0);
		}
		
		// The answer is saved first; an empty question or answer is refused. If the
		// "mGetStringPassWord" extra is absent, nothing more happens. A new user goes on to the menu. The
		// "newuserFirstLogin" check reads its own key, but it is only reached when that first
		// extra is present.
		if(!activity.saveAnswer()){
			return;
		}
		if(PrivacyPasswordAnswerActivity.getLaunchIntent(activity).getStringExtra("mGetStringPassWord") != null){
			if("mGetStringPassWord".equals(PrivacyPasswordAnswerActivity.getLaunchIntent(activity).getStringExtra("mGetStringPassWord"))){
				Intent intent = new Intent(activity.getApplicationContext(), PrivacySettingActivity.class);
				activity.startActivity(intent);
				activity.finish();
			}
			if("newuserFirstLogin".equals(PrivacyPasswordAnswerActivity.getLaunchIntent(activity).getStringExtra("newuserFirstLogin"))){
				Intent intent = new Intent(activity.getApplicationContext(), PrivacyMenuActivity.class);
				activity.startActivity(intent);
				activity.finish();
			}
		}
	}

}
