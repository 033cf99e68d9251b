/*
 * Switches from the word-password unlock screen to the gesture unlock screen. It hides the soft
 * keyboard if the input method is active, starts UnlockGesturePasswordActivity with the current
 * flag under "flag", and finishes the word screen.
 */
package unnamed;

import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.torrovik.mobileguard.privacy.UnlockGesturePasswordActivity;
import com.torrovik.mobileguard.privacy.UnlockWordPasswordActivity;

/**
 * 切换手势密码和数字密码
 * 
 */
public final class SwitchToGestureClickListener implements View.OnClickListener {
	final UnlockWordPasswordActivity activity;

	public SwitchToGestureClickListener(
			UnlockWordPasswordActivity unlockWordPasswordActivity) {
		this.activity = unlockWordPasswordActivity;
	}

	public final void onClick(View paramView) {
		// hideSoftInputFromWindow needs the window token of the password field that holds the
		// keyboard. Flag 0 adds no extra conditions.
		if (UnlockWordPasswordActivity.getInputMethodManager(this.activity).isActive()) {
			Log.d("developer", "我要关闭如键盘");
			UnlockWordPasswordActivity gestureActivity = this.activity;
			final InputMethodManager imm = UnlockWordPasswordActivity
					.getInputMethodManager(gestureActivity);
			UnlockWordPasswordActivity gestureActivity2 = this.activity;
			final EditText editText = UnlockWordPasswordActivity
					.getPasswordEdit(gestureActivity2);
			IBinder localIBinder = editText.getWindowToken();
			imm.hideSoftInputFromWindow(localIBinder, 0);
		}
		Intent localIntent = new Intent(
				this.activity.getApplicationContext(),
				UnlockGesturePasswordActivity.class);
		localIntent.putExtra("flag", this.activity.flag);
		this.activity.startActivity(localIntent);
		// Finishing removes the word screen from the back stack, so going back does not return to
		// it.
		this.activity.finish();
	}
}
