/*
 * On click, opens ForgetPasswordActivity from the gesture unlock screen and then finishes that
 * screen. The finish removes it from the back stack, so going back does not return to it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torrovik.mobileguard.privacy.ForgetPasswordActivity;
import com.torrovik.mobileguard.privacy.UnlockGesturePasswordActivity;

//忘记密码
public final class ForgetPasswordClickListener2 implements View.OnClickListener {
	final UnlockGesturePasswordActivity activity;

	public ForgetPasswordClickListener2(UnlockGesturePasswordActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View paramView) {
		Intent localIntent = new Intent(this.activity.getApplicationContext(),
				ForgetPasswordActivity.class);
		this.activity.startActivity(localIntent);
		this.activity.finish();
	}
}
