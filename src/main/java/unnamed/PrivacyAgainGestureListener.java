/*
 * Reacts to patterns drawn on the gesture verify screen. A correct pattern opens
 * CreateGestureNewPsdActivity in reset and modify mode. A wrong pattern of at least four points
 * counts as a failed attempt and updates the hint, and from three failures on the activity's
 * lockoutRunnable is posted. A drawn pattern is wiped later by the activity's clear-pattern
 * runnable, which is posted on the pattern view; onPatternStarted and onPatternReset cancel it so
 * a new drawing is not erased mid-stroke. The failed count lives in the activity, and
 * PrivacyAgainGestureCountdownTimer resets it.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;

import com.torrovik.mobileguard.privacy.CreateGestureNewPsdActivity;
import com.torrovik.mobileguard.privacy.PrivacyAgainVerifyGesturePassActivity;

import java.util.List;

public final  class PrivacyAgainGestureListener implements
    PatternCallback {
   final PrivacyAgainVerifyGesturePassActivity activity;
   
   public PrivacyAgainGestureListener(final PrivacyAgainVerifyGesturePassActivity activityCopy) 
	{
    	activity = activityCopy;
	}

    @Override
    public final void onPatternStarted() {   //当手势密码开始绘制时   
    	// Cancelling the pending clear runnable stops a delayed clear from a previous attempt from
    	// wiping the pattern being drawn now.
    	PrivacyAgainVerifyGesturePassActivity.getPatternView(activity).removeCallbacks(PrivacyAgainVerifyGesturePassActivity.getClearPatternRunnable(activity));			
    }

    @Override
    public final void onPatternReset() {
    	PrivacyAgainVerifyGesturePassActivity.getPatternView(activity).removeCallbacks(PrivacyAgainVerifyGesturePassActivity.getClearPatternRunnable(activity));						
    }

    @Override
    public final void onPatternDetected(List<GesturePoint> pattern) { //当手势密码绘制结束时
        if (pattern != null) {
        		// Runs before the password check. With three or more failures the lockout is
        		// rescheduled 2 s out; otherwise the pattern is set to clear after 2 s.
        		// removeCallbacks first keeps at most one lockout pending.
        		if (PrivacyAgainVerifyGesturePassActivity.getFailedCount(activity) >= 3) { 
        			PrivacyAgainVerifyGesturePassActivity.getHandler(activity).removeCallbacks(activity.lockoutRunnable);
        			PrivacyAgainVerifyGesturePassActivity.getHandler(activity).postDelayed(activity.lockoutRunnable, 2000);        			
        		} else {      	
	        		
	        		PrivacyAgainVerifyGesturePassActivity.getPatternView(activity).postDelayed(PrivacyAgainVerifyGesturePassActivity.getClearPatternRunnable(activity), 2000);			
        		}

             // The stored password is compared with the drawn pattern after patternToString
             // converts it.
             if(activity.ConfirmGesturePassword(PrivacyAgainVerifyGesturePassActivity.getSavedPassword(activity), PrivacyAgainVerifyGesturePassActivity.patternToString((pattern)))) {
            	 //通过认证了，那么就跳转到下一页去绘制手势密码
            	 PrivacyAgainVerifyGesturePassActivity.getPatternView(activity).setDisplayMode(PatternDisplayMode.Correct);
            	 //跳转到设置手势密码的界面
            	 Intent intent = new Intent(activity.getApplicationContext(),CreateGestureNewPsdActivity.class); 
            	 //重新绘制手势密码
            	 intent.putExtra("flag","reset");
            	 //判断是修改手势密码
            	 intent.putExtra("modifyFlag","modifyFlag");
            	 // The verify screen is not finished here, unlike the forget and settings exits,
            	 // which finish it.
            	 activity.startActivity(intent);
             } else {  
            	PrivacyAgainVerifyGesturePassActivity.getPatternView(activity).setDisplayMode(PatternDisplayMode.Wrong);
            	// Patterns shorter than four points are rejected with a message and do not add to
            	// the failed count.
            	if (pattern.size() >= 4) {
            		PrivacyAgainVerifyGesturePassActivity.setFailedCount(activity, PrivacyAgainVerifyGesturePassActivity.getFailedCount(activity) + 1);
                    // Example: with 1 earlier failure this attempt makes 2, leaving 3 - 2 = 1
                    // chance. At 3 failures restChance is 0 and the lockout message shows; above 3
                    // it is negative and the hint is left unchanged.
                    final int restChance = 3 - PrivacyAgainVerifyGesturePassActivity.getFailedCount(activity);
                    if (restChance >= 0) {
                        if (restChance == 0) {
                        	PrivacyAgainVerifyGesturePassActivity.getHintText(activity).setText("您已3次输错密码，请30秒后再试");
                        	PrivacyAgainVerifyGesturePassActivity.showMessage(activity, "您已3次输错密码，请30秒后再试");
                        } else { 
                        	PrivacyAgainVerifyGesturePassActivity.getHintText(activity).
                        	setText("密码错误，还可以再输入" + restChance + "次");
                        	PrivacyAgainVerifyGesturePassActivity.getHintText(activity).setTextColor(Color.RED);
                        }
                    }
                } else {
                	PrivacyAgainVerifyGesturePassActivity.showMessage(activity, "输入长度不够，请重试");
                }
            	// Checked again after the increment: the attempt that reaches 3 schedules the
            	// lockout 2 s later, and any other wrong pattern is cleared after 1 s.
            	if (PrivacyAgainVerifyGesturePassActivity.getFailedCount(activity) >= 3) {
            		PrivacyAgainVerifyGesturePassActivity.getHandler(activity).removeCallbacks(activity.lockoutRunnable);
            		PrivacyAgainVerifyGesturePassActivity.getHandler(activity).postDelayed(activity.lockoutRunnable, 2000);        			
        		} else {        	 		
        			PrivacyAgainVerifyGesturePassActivity.getPatternView(activity).postDelayed(PrivacyAgainVerifyGesturePassActivity.getClearPatternRunnable(activity), 1000);        			
        		}
            }          
        }
    }    
}
