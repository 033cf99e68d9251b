/*
 * Drives the gesture flow for an existing user setting a new password. A pattern of at least four
 * points is stored as the first entry, and the next valid pattern is compared with it. On a match
 * the new password is set on the activity, and a yes/no FactoryDialog opens whose buttons use the
 * activity's confirm and cancel listeners; this listener writes no preferences. Each drawing also
 * schedules either the delayed clear or, at five counted attempts, the lock runnable.
 */
package unnamed;

import android.util.Log;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.privacy.CreateOldGestureNewPsdActivity;

import java.util.List;

public final class CreateOldGestureNewPsdGestureListener implements PatternCallback {
	final CreateOldGestureNewPsdActivity activity;

	public CreateOldGestureNewPsdGestureListener(
			final CreateOldGestureNewPsdActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onPatternDetected(final List<GesturePoint> pattern) {
		if (pattern != null) {
			// From the fifth attempt on the lock is scheduled, else the pattern is cleared soon.
			if (CreateOldGestureNewPsdActivity.getAttemptCount(this.activity) >= 5) {
				CreateOldGestureNewPsdActivity.getHandler(this.activity).postDelayed(
						this.activity.lockRunnable, 2000);
			} else {
				CreateOldGestureNewPsdActivity.getPatternView(this.activity).postDelayed(
						CreateOldGestureNewPsdActivity.getClearRunnable(this.activity), 500);
			}

			if (pattern.size() >= 4) {
				if (!CreateOldGestureNewPsdActivity.isFirstEntered(this.activity)) {
					// Only first entries add to the count here; a mismatch adds nothing. So the
					// fifth valid first entry raises the count to 5, and the drawing after it
					// schedules the lock.
					CreateOldGestureNewPsdActivity.addAttempt(this.activity);
					CreateOldGestureNewPsdActivity.getLeftButton(this.activity).setEnabled(
							false);
					CreateOldGestureNewPsdActivity.getRightButton(this.activity).setEnabled(
							false);
					CreateOldGestureNewPsdActivity.getHintView(this.activity).setText(
							"请再次输入密码");
					CreateOldGestureNewPsdActivity.setFirstPassword(this.activity,
							CreateOldGestureNewPsdActivity.patternToString(pattern));
					CreateOldGestureNewPsdActivity.setFirstEntered(this.activity, true);
					Log.e("devtag", "第一次：");
				} else if (CreateOldGestureNewPsdActivity.isFirstEntered(this.activity)) {
					CreateOldGestureNewPsdActivity.getHintView(this.activity).setText(
							"请重新输入密码");
					CreateOldGestureNewPsdActivity.getRightButton(this.activity).setEnabled(
							true);
					CreateOldGestureNewPsdActivity.getLeftButton(this.activity).setEnabled(
							true);
					// The flag is cleared before the comparison, so whatever the result, the next
					// valid drawing is treated as a first entry.
					CreateOldGestureNewPsdActivity.setFirstEntered(this.activity, false);
					final String tag = "devtag";
					final StringBuilder message = new StringBuilder("第二次：");
					Log.e(tag, message.toString());
					if (CreateOldGestureNewPsdActivity.getFirstPassword(this.activity)
							.equals(CreateOldGestureNewPsdActivity.patternToString(pattern))) {
						CreateOldGestureNewPsdActivity.getRightButton(this.activity)
								.setEnabled(false);
						// The first entry becomes the new password kept in the activity. The save
						// listener later reads it through getNewPassword.
						CreateOldGestureNewPsdActivity.setNewPassword(this.activity,
								CreateOldGestureNewPsdActivity.getFirstPassword(this.activity));
						// Each match builds a new FactoryDialog and configures it before showing:
						// left is yes and runs confirmListener, right is no and runs
						// cancelListener, and the middle button is hidden.
						CreateOldGestureNewPsdActivity.setDialog(this.activity,
								new FactoryDialog(this.activity));
						CreateOldGestureNewPsdActivity.getDialog(this.activity)
								.setTitle(R.string.cmcc_warm);
						CreateOldGestureNewPsdActivity.getDialog(this.activity)
								.setMsg("选择是，则密码修改成功 ，选择否，则将放弃修改密码");
						CreateOldGestureNewPsdActivity.getDialog(this.activity)
								.setButtonText(R.id.btn_left, "是");
						CreateOldGestureNewPsdActivity.getDialog(this.activity)
								.setButtonText(R.id.btn_right, "否");
						CreateOldGestureNewPsdActivity.getDialog(this.activity)
								.setButtonVisibility(R.id.btn_right, true);
						CreateOldGestureNewPsdActivity.getDialog(this.activity)
								.setButtonVisibility(R.id.btn_middle, false);
						CreateOldGestureNewPsdActivity.getDialog(this.activity)
								.setButtonOnClickListener(R.id.btn_left,
										this.activity.confirmListener);
						CreateOldGestureNewPsdActivity.getDialog(this.activity)
								.setButtonOnClickListener(R.id.btn_right,
										this.activity.cancelListener);
						CreateOldGestureNewPsdActivity.getDialog(this.activity).show();
					} else {
						CreateOldGestureNewPsdActivity.showToast(this.activity,
								"2次输入密码不一致,请重新输入！！");
						// The stored first password is blanked on a mismatch. With the flag
						// already cleared, the next valid drawing sets it again.
						CreateOldGestureNewPsdActivity.setFirstPassword(this.activity, "");
						CreateOldGestureNewPsdActivity.getLeftButton(this.activity)
								.setEnabled(true);
						CreateOldGestureNewPsdActivity.getRightButton(this.activity)
								.setEnabled(true);
					}
				}
			} else {
				// A pattern shorter than four points only gets a toast: no attempt is counted and
				// no stored entry changes.
				CreateOldGestureNewPsdActivity.showToast(this.activity, "输入长度不够，请重试");
			}
		}
	}

	@Override
	public final void onPatternReset() {
		// Removing the pending clear keeps it from erasing a pattern that is being drawn.
		CreateOldGestureNewPsdActivity.getPatternView(this.activity).removeCallbacks(
				CreateOldGestureNewPsdActivity.getClearRunnable(this.activity));
	}

	@Override
	public final void onPatternStarted() {
		CreateOldGestureNewPsdActivity.getPatternView(this.activity).removeCallbacks(
				CreateOldGestureNewPsdActivity.getClearRunnable(this.activity));
	}
}
