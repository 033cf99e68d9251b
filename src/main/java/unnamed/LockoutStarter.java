/*
 * A Runnable posted after the fifth failed attempt. It clears and disables the pattern view, then
 * starts a LockoutCountDownTimer and stores it in the activity.
 */
package unnamed;

import com.torrovik.mobileguard.privacy.UnlockGesturePasswordActivity;

public final class LockoutStarter
extends Object implements Runnable
{
  
  final UnlockGesturePasswordActivity activity;
  
  public LockoutStarter(UnlockGesturePasswordActivity paramUnlockGesturePasswordActivity)
  {
    this.activity = paramUnlockGesturePasswordActivity;
  }

public final void run()
  {
    UnlockGesturePasswordActivity.getPatternView(this.activity).clearPattern();
    UnlockGesturePasswordActivity.getPatternView(this.activity).setEnabled(false);
    // Zero means a fresh lockout of 30 s, and a nonzero value resumes the saved remainder.
    // Example: 30 gives 30,000 ms, and the timer gets 30,001 ms.
    if (UnlockGesturePasswordActivity.remainingSeconds == 0) {
      UnlockGesturePasswordActivity.remainingSeconds = 30;
    }
    // 锁定时长（毫秒）
    long l = 1000*UnlockGesturePasswordActivity.remainingSeconds;
    UnlockGesturePasswordActivity.setCountDownTimer(this.activity, new LockoutCountDownTimer(this, l + 1L).start());
  }
}
