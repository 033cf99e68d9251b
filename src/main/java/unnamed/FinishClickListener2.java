/*
 * A click handler that closes the given unlock gesture activity by calling finish() when its view
 * is clicked.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.privacy.UnlockGesturePasswordActivity;

public final class FinishClickListener2 implements View.OnClickListener
{
  final UnlockGesturePasswordActivity activity;
  
  public FinishClickListener2(UnlockGesturePasswordActivity paramUnlockGesturePasswordActivity)
  {
    this.activity = paramUnlockGesturePasswordActivity;
  }
  
  public final void onClick(View paramView)
  {
    this.activity.finish();
  }
}
