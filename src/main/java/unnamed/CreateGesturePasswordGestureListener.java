/*
 * Reacts to each finished gesture on the create-password screen. A pattern needs at least four
 * points; the first valid one is stored as a string, and the next one must equal it. A match opens
 * the answer screen with the pattern string and a first-login flag and then finishes; a mismatch
 * shows a toast and starts over. Each drawing also schedules either the delayed clear or, once
 * five attempts are counted, the lock runnable. Starting or resetting a drawing removes a pending
 * clear so the new pattern is not wiped.
 */
package unnamed;

import android.content.Intent;

import com.torrovik.mobileguard.privacy.CreateGesturePasswordActivity;
import com.torrovik.mobileguard.privacy.PrivacyPasswordAnswerActivity;

import java.io.PrintStream;
import java.util.List;

public final class CreateGesturePasswordGestureListener implements PatternCallback {
	final CreateGesturePasswordActivity activity;

	public CreateGesturePasswordGestureListener(
			final CreateGesturePasswordActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onPatternDetected(final List<GesturePoint> pattern) {
		if (pattern != null) {
			// From the fifth attempt on the lock is scheduled, else the pattern is cleared soon.
			if (CreateGesturePasswordActivity.getAttemptCount(this.activity) >= 5) {
				CreateGesturePasswordActivity.getHandler(this.activity).postDelayed(
						this.activity.lockRunnable, 2000);
			} else {
				CreateGesturePasswordActivity.getPatternView(this.activity).postDelayed(
						CreateGesturePasswordActivity.getClearRunnable(this.activity), 500);
			}

			// A pattern shorter than four points only gets a toast: no state changes and no
			// attempt is counted.
			if (pattern.size() >= 4) {
				if (!CreateGesturePasswordActivity.isFirstEntered(this.activity)) {
					CreateGesturePasswordActivity.setFirstPassword(this.activity,
							CreateGesturePasswordActivity.patternToString(pattern));
					CreateGesturePasswordActivity.setFirstEntered(this.activity, true);
					CreateGesturePasswordActivity.addAttempt(this.activity);
					// The buttons stay disabled while the confirming entry is awaited and are
					// enabled again once a second pattern is drawn.
					CreateGesturePasswordActivity.getLeftButton(this.activity)
							.setEnabled(false);
					CreateGesturePasswordActivity.getRightButton(this.activity).setEnabled(
							false);
					CreateGesturePasswordActivity.getHintView(this.activity).setText(
							"请再次输入密码");
				} else if (CreateGesturePasswordActivity.isFirstEntered(this.activity)) {
					CreateGesturePasswordActivity.getHintView(this.activity).setText(
							"请重新输入密码");
					CreateGesturePasswordActivity.getRightButton(this.activity).setEnabled(
							true);
					CreateGesturePasswordActivity.getLeftButton(this.activity).setEnabled(
							true);
					// Both sides go through patternToString, so the comparison is on the string
					// form of the points, not on the lists.
					if (CreateGesturePasswordActivity.getFirstPassword(this.activity).equals(
							CreateGesturePasswordActivity.patternToString(pattern))) {
						CreateGesturePasswordActivity.getRightButton(this.activity)
								.setEnabled(false);
						final PrintStream out = System.out;
						final StringBuilder message = new StringBuilder();
						message.append("===创建成功=======");
						out.println(message.toString());
						Intent intent = new Intent(this.activity,
								PrivacyPasswordAnswerActivity.class);
						final String password = CreateGesturePasswordActivity
								.patternToString(pattern);
						intent.putExtra("mGetStringPassWord", password);
						intent.putExtra("newuserFirstLogin", "newuserFirstLogin");
						this.activity.startActivity(intent);
						this.activity.finish();
					} else {
						CreateGesturePasswordActivity.getLeftButton(this.activity)
								.setEnabled(true);
						CreateGesturePasswordActivity.getRightButton(this.activity)
								.setEnabled(true);
						CreateGesturePasswordActivity.showToast(this.activity,
								"两次输入密码不一致,请重新输入！");
						CreateGesturePasswordActivity.addAttempt(this.activity);
						// Clearing the flag makes the next valid drawing a new first entry, which
						// overwrites the stored first password.
						CreateGesturePasswordActivity.setFirstEntered(this.activity, false);
					}
				}
			} else {
				CreateGesturePasswordActivity.showToast(this.activity, "输入长度不够，请重试");
			}
		}
	}

	@Override
	public final void onPatternReset() {
		// Removing the clear runnable here keeps a pending 500 ms clear from erasing a pattern
		// that is being drawn.
		CreateGesturePasswordActivity.getPatternView(this.activity).removeCallbacks(
				CreateGesturePasswordActivity.getClearRunnable(this.activity));
	}

	@Override
	public final void onPatternStarted() {
		CreateGesturePasswordActivity.getPatternView(this.activity).removeCallbacks(
				CreateGesturePasswordActivity.getClearRunnable(this.activity));
	}
}
