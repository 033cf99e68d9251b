/*
 * Handles the click that abandons password creation: it shows a toast saying the password was not
 * set and finishes the activity without writing anything.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.privacy.CreateGesturePasswordActivity;

public final class CreateGesturePasswordUnsetListener implements View.OnClickListener {
	final CreateGesturePasswordActivity activity;

	public CreateGesturePasswordUnsetListener(final CreateGesturePasswordActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		CreateGesturePasswordActivity.showToast(this.activity, "隐私空间密码未设置成功");
		this.activity.finish();
	}
}
