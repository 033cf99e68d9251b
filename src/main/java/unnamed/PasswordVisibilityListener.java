/*
 * Switches the password field of the word-password unlock screen between shown and masked text
 * whenever a compound button changes state.
 */
package unnamed;

import android.text.InputType;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.torrovik.mobileguard.privacy.UnlockWordPasswordActivity;

public final class PasswordVisibilityListener implements
		CompoundButton.OnCheckedChangeListener {
	final UnlockWordPasswordActivity activity;

	public PasswordVisibilityListener(
			UnlockWordPasswordActivity unlockWordPasswordActivity) {
		this.activity = unlockWordPasswordActivity;
	}

	/**
	 * 密码明文与密文显示相互切换
	 */
	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		if (isChecked) {
			UnlockWordPasswordActivity gestureActivity = activity;
			EditText editText = UnlockWordPasswordActivity
					.getPasswordEdit(gestureActivity);
			// Checked gives the visible-password variation and unchecked masks the text again.
			// Both keep TYPE_CLASS_TEXT, because a variation flag takes effect only when combined
			// with its input class.
			editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		} else {
			UnlockWordPasswordActivity paramCompoundButton = activity;
			EditText editText = UnlockWordPasswordActivity
					.getPasswordEdit(paramCompoundButton);
			editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
	}

}
