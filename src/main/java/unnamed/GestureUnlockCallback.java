/*
 * Reacts to gesture input on the screen shown before an app opens. A started or reset pattern
 * cancels any pending clear on the pattern view. A detected pattern is compared with the stored
 * gesture key: a match marks it Correct and reports it to the activity. A mismatch marks it Wrong
 * and counts failures toward a limit of three, after which the activity's lock runnable is posted
 * on its handler instead of a clear.
 */
package unnamed;

import android.graphics.Color;

import com.torrovik.mobileguard.privacy.AppWillOpenGestureActivity;

import java.util.List;

public final class GestureUnlockCallback implements PatternCallback {

    
    public GestureUnlockCallback(AppWillOpenGestureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPatternStarted() {
        // Removing the pending clear stops a delayed clear from a previous attempt wiping the
        // pattern now being drawn.
        GesturePatternView gesturePatternView = AppWillOpenGestureActivity.getPatternView(activity);
        Runnable runnable = AppWillOpenGestureActivity.getClearPatternRunnable(activity);
        gesturePatternView.removeCallbacks(runnable);
    }

    @Override
    public final void onPatternDetected(List<GesturePoint> pattern) {
        if (pattern == null) {
            return;
        } else {
            String gestureType;
            
            // This branch uses the failure count from before this attempt is judged: at three or
            // more, the lock runnable fires after 2 s; otherwise a clear is queued after 2 s.
            if (AppWillOpenGestureActivity.getWrongCount(activity) >= 3) {
                Runnable r3 = activity.lockRunnable;
                AppWillOpenGestureActivity.getHandler(activity).postDelayed(r3, 2000L);
                
            } else {
                Runnable r2 = AppWillOpenGestureActivity.getClearPatternRunnable(activity);
                AppWillOpenGestureActivity.getPatternView(activity).postDelayed(r2, 2000L);
                
            }
            gestureType = AppWillOpenGestureActivity.getGestureKey(activity);
            // The stored key and the pattern are both converted to strings and compared by the
            // activity's static matcher.
            if (AppWillOpenGestureActivity.isPatternMatch(gestureType, AppWillOpenGestureActivity.patternToString(pattern))) {
                GesturePatternView gesturePatternView = AppWillOpenGestureActivity.getPatternView(activity);
                PatternDisplayMode patternDisplayMode = PatternDisplayMode.Correct;
                gesturePatternView.setDisplayMode(patternDisplayMode);
                
                String password = AppWillOpenGestureActivity.getGestureKey(activity);
                String patternString = AppWillOpenGestureActivity.patternToString(pattern);
                activity.onPatternVerified(password, patternString);
                
                
            } else {
                GesturePatternView gesturePatternView = AppWillOpenGestureActivity.getPatternView(activity);
                PatternDisplayMode patternDisplayMode = PatternDisplayMode.Wrong;
                gesturePatternView.setDisplayMode(patternDisplayMode);
                
                
                // Patterns of fewer than three points do not count as a failure; they only show
                // the too-short message.
                if (pattern.size() >= 3) {
                    
                    int count = AppWillOpenGestureActivity.getWrongCount(activity) + 1;
                    AppWillOpenGestureActivity.setWrongCount(activity, count);
                   
                    // With three allowed failures, the count after this one decides the message.
                    // For example, a count of 1 gives leftTimes 2 and a red "2 tries left" text,
                    // while a count of 3 gives 0 and the 30-second lockout message.
                    int leftTimes = 3 - AppWillOpenGestureActivity.getWrongCount(activity);
                    
                    if (leftTimes >= 0) {
                        
                        // Negative leftTimes, which means a count above 3, skips both messages.
                        if (leftTimes == 0) {
                            AppWillOpenGestureActivity.getInfoText(activity).setText("您已3次输错密码，请30秒后再试");
                            AppWillOpenGestureActivity.showMessage(activity, "您已3次输错密码，请30秒后再试");
                            
                        } else {
                            AppWillOpenGestureActivity.getInfoText(activity).setText("密码错误，还可以再输入" + leftTimes
                                    + "次");
                            int color = Color.RED;
                            AppWillOpenGestureActivity.getInfoText(activity).setTextColor(color);
                        }
                    }
                    
                } else {
                    // The too-short message shown for patterns of fewer than three points.
                    AppWillOpenGestureActivity.showMessage(activity, "输入长度不够，请重试");
                }

                // This check is repeated with the updated count, so a third counted failure posts
                // the lock runnable after 2 s; otherwise the pattern is cleared after 1 s.
                if (AppWillOpenGestureActivity.getWrongCount(activity) >= 3) {
                    Runnable r2 = activity.lockRunnable;
                    AppWillOpenGestureActivity.getHandler(activity).postDelayed(r2, 2000L);
                } else {
                    Runnable r0 = AppWillOpenGestureActivity.getClearPatternRunnable(activity);
                    AppWillOpenGestureActivity.getPatternView(activity).postDelayed(r0, 1000L);
                    
                }
            }
        }
    }

    @Override
    public final void onPatternReset() {
        // A reset cancels any queued clear, just as a start does.
        AppWillOpenGestureActivity.getPatternView(activity).removeCallbacks(AppWillOpenGestureActivity.getClearPatternRunnable(activity));
    }
    
    final AppWillOpenGestureActivity activity;
}
