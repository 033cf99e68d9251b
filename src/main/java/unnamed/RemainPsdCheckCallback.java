/*
 * Checks a drawn gesture pattern against the stored password and drives the lock screen from the
 * result. A detected pattern is turned into a string and tested with DbUtils against the stored
 * password; a wrong pattern of four or more points counts as an error, and once three errors are
 * counted the activity's countdownRunnable is posted instead of the usual one-second clear. A
 * matching pattern that the activity also reports as verified marks privacy as unlocked and moves
 * to PrivacyMenuActivity. Starting or resetting a pattern cancels any pending clear so it cannot
 * wipe the new input.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.privacy.PrivacyMenuActivity;
import com.torrovik.mobileguard.privacy.PrivacyRemainPsdActivity;

import java.util.List;

public final class RemainPsdCheckCallback implements PatternCallback{

	final PrivacyRemainPsdActivity activity;
	
	public RemainPsdCheckCallback(final PrivacyRemainPsdActivity activity){
		this.activity = activity;
	}
	@Override
	public final void onPatternStarted() {
		this.activity.patternView.removeCallbacks(PrivacyRemainPsdActivity.getClearPatternRunnable(activity));
	}
	@Override
	public final void onPatternDetected(List<GesturePoint> points) {
			if(points!=null){
				PrivacyRemainPsdActivity.setNewPassword(activity, PrivacyRemainPsdActivity.patternToString(points));
				PrivacyRemainPsdActivity.setOldPassword(activity, DbUtils.getPassword(activity.getApplicationContext()));
				Log.d("jdoe", "currenOldpass");
	
			// The new pattern string is passed as drawn, while the stored password is first
			// encoded with ResponseCodec as UTF-8; a false result takes the wrong-pattern branch.
			if(!DbUtils.checkPassword(activity.getApplicationContext(), PrivacyRemainPsdActivity.getNewPassword(activity), ResponseCodec.encode(PrivacyRemainPsdActivity.getOldPassword(activity), "utf-8"))){
				
				activity.statusText.setText( R.string.privacy_addremain_password_result );
				activity.patternView.setDisplayMode(PatternDisplayMode.Wrong);	
				
				if(points.size() >= 4){
					PrivacyRemainPsdActivity.setErrorCount(activity, PrivacyRemainPsdActivity.getErrorCount(activity) + 1);
					// Three errors are allowed: after the first counted error remainTimes is 2 and
					// shows in red, after the third it is 0 and the text turns black before the
					// countdown below starts.
					int remainTimes = 3 - PrivacyRemainPsdActivity.getErrorCount(activity);
					if(remainTimes >= 0){
						if(remainTimes == 0){
							activity.statusText.setTextColor(Color.BLACK);
						}			
						else if(PrivacyRemainPsdActivity.isPasswordVerified(activity)){
							activity.statusText.setTextColor(Color.BLACK);
							activity.statusText.setText("密码验证成功");
						}
						else{
							activity.statusText.setTextColor(Color.RED);
							activity.statusText.setText("密码错误，还可以再输入"+remainTimes+"次");
						}
					}
					
				}else{
					// A pattern under four points only shows this message and leaves the error
					// count unchanged.
					PrivacyRemainPsdActivity.showMessage(activity, (CharSequence) "输入长度不够，请重试");
				}
					
				if(PrivacyRemainPsdActivity.getErrorCount(activity) >= 3){
					PrivacyRemainPsdActivity.getHandler(activity).removeCallbacks(activity.countdownRunnable);
					// Removing before posting keeps at most one pending countdown start.
					PrivacyRemainPsdActivity.getHandler(activity).postDelayed(activity.countdownRunnable, 1000);
				}else{
					activity.patternView.postDelayed(PrivacyRemainPsdActivity.getClearPatternRunnable(activity), 1000);
				}
			}
			else{
				
				PrivacyRemainPsdActivity.setCurrentDbPassword(activity, DbUtils.queryPassword(activity, PrivacyRemainPsdActivity.getNewPassword(activity)));
				if(PrivacyRemainPsdActivity.isPasswordVerified(activity)){
					activity.patternView.setDisplayMode(PatternDisplayMode.Correct);
					
					activity.statusText.setTextColor(Color.BLACK);
					activity.statusText.setText("输入正确");
					
					DbUtils.setPrivacyUnlocked(activity.getApplicationContext(), true);
					Intent intent = new Intent(activity.getApplicationContext(),PrivacyMenuActivity.class);
					activity.startActivity(intent);
					activity.finish();
				}
			}
			}
	}
	@Override
	public final void onPatternReset() {
		this.activity.patternView.removeCallbacks(PrivacyRemainPsdActivity.getClearPatternRunnable(activity));
	}

}
