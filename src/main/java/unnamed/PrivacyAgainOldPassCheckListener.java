/*
 * Toggles whether the old-password field shows its characters. On every change it also saves the
 * checkbox state under "isCheckBox" in the activity's preferences.
 */
package unnamed;

import android.text.InputType;
import android.widget.CompoundButton;

import com.torrovik.mobileguard.privacy.PrivacyAgainOldPassActivity;

public final  class PrivacyAgainOldPassCheckListener implements
		CompoundButton.OnCheckedChangeListener {
	final  PrivacyAgainOldPassActivity activity;
	public PrivacyAgainOldPassCheckListener(final PrivacyAgainOldPassActivity activityCopy) 
	{
		activity = activityCopy;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		//记录是否选择的状态
		boolean currentCheckBoxState = activity.showPasswordCheckBox.isChecked();
	    // A fresh editor is created and stored on the activity, and the put and commit that follow
	    // go through it. The saved value is read from activity.showPasswordCheckBox, while the
	    // display below follows the isChecked argument.
	    PrivacyAgainOldPassActivity.setPreferencesEditor(activity, PrivacyAgainOldPassActivity.getPreferences(activity).edit());
	    PrivacyAgainOldPassActivity.getPreferencesEditor(activity).putBoolean("isCheckBox", currentCheckBoxState);
	    PrivacyAgainOldPassActivity.getPreferencesEditor(activity).commit();
		// The input type is replaced, not combined: TYPE_TEXT_VARIATION_VISIBLE_PASSWORD shows the
		// text, and TYPE_TEXT_VARIATION_PASSWORD masks it.
		if (isChecked) {
			//显示字符
			PrivacyAgainOldPassActivity.getPasswordInput(activity).setInputType(
					InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		//隐藏字符
		} else {
			PrivacyAgainOldPassActivity.getPasswordInput(activity).setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
	}	
}
