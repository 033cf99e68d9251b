/*
 * Handles the submit tap on the forgot-password screen: it reads the typed security answer,
 * compares it with the saved answer and, on a match, opens CreateGestureNewPsdActivity so a new
 * gesture can be drawn. It then closes this screen. The extra put on that intent depends on two
 * things: the stored "DiffYUser" preference, and whether this screen was opened with the
 * "alreadySetPassThenForgetPass" extra that PrivacyAgainGestureForgetClickListener sets.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.torrovik.mobileguard.privacy.CreateGestureNewPsdActivity;
import com.torrovik.mobileguard.privacy.ForgetPasswordActivity;

public final class ForgetPasswordClickListener implements View.OnClickListener {
	/**
	 * The screen whose answer field, intent and preferences this listener reads on each tap.
	 */
	final ForgetPasswordActivity activity;
	
	public ForgetPasswordClickListener(final ForgetPasswordActivity activityCopy) {
		activity = activityCopy;
	}

	@Override
	public final void onClick(View v) {
		// Trimmed, so an answer of only spaces counts as empty and surrounding spaces never cause
		// a mismatch.
		String question_inputcontent = activity.answerInput.getText().toString().trim();
		//获取旧用户的标示数据
		String diffUser = ForgetPasswordActivity.getPreferences(activity).getString("DiffYUser", "");
		// This check shows the toast and returns, so an empty answer does not reach the
		// comparison below.
		if ("".equals(question_inputcontent)) {
			Toast.makeText(activity, "答案不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		// Only the exact stored value "DiffYUser" takes this branch; when the key is missing, the
		// default "" sends the tap to the else branch.
		if (diffUser.equals("DiffYUser")) {
			//隐藏软键盘
			if (ForgetPasswordActivity.getInputMethodManager(activity).isActive()) {
				ForgetPasswordActivity.getInputMethodManager(activity).hideSoftInputFromWindow(activity.answerInput.getWindowToken(), 0);
			}
			//获取数据库问题答案，并与输入的答案比较
			if(question_inputcontent.equals(ForgetPasswordActivity.getSavedAnswer(activity))){
				// Checked for null first, so the equals call below cannot throw when the screen
				// was opened without this extra.
				if(activity.getIntent().getStringExtra("alreadySetPassThenForgetPass")!=null)
				{
					if(activity.getIntent().getStringExtra("alreadySetPassThenForgetPass").equals("alreadySetPassThenForgetPass"))
					{
						// The route from the gesture verify screen: the new-password screen gets
						// the "200" extra, and this screen finishes so Back does not return to it.
						Intent intentC = new Intent(activity.getApplicationContext(),CreateGestureNewPsdActivity.class);
						intentC.putExtra("200", "200");
						activity.startActivity(intentC);
						activity.finish();
					}
					
				}else{
					Intent intent = new Intent(activity,CreateGestureNewPsdActivity.class);
					// NO_HISTORY keeps the new-password screen out of the back stack once the user
					// leaves it.
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					intent.putExtra("loginoldUserForgetPass", "loginoldUserForgetPass");
					activity.startActivity(intent);
					activity.finish();
				}
				
			}else{
				Toast.makeText(activity, "答案错误！", Toast.LENGTH_SHORT).show();
			}
			
		}else{
			// In this branch the keyboard is hidden only after a correct answer; the branch above
			// hides it before comparing.
			if(question_inputcontent.equals(ForgetPasswordActivity.getSavedAnswer(activity))){
				//隐藏软键盘
				if (ForgetPasswordActivity.getInputMethodManager(activity).isActive()) {
					ForgetPasswordActivity.getInputMethodManager(activity).hideSoftInputFromWindow(activity.answerInput.getWindowToken(), 0);
				}
					Intent intent = new Intent(activity,CreateGestureNewPsdActivity.class);
					intent.putExtra("oldUserForgetPass", "oldUserForgetPass");
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					activity.startActivity(intent);
					activity.finish();
			}
		}
	}
}
