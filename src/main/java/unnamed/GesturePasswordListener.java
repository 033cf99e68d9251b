/*
 * Reacts to gesture pattern events on the unlock screen. It checks a drawn pattern against the
 * saved password, sends a correct pattern to a screen chosen by the activity's flag, and counts
 * wrong attempts toward a lockout. All state lives in UnlockGesturePasswordActivity and is reached
 * through its static accessors, while queued calls and messages come from PrivacyManager's pending
 * lists. Starting or resetting a pattern cancels the pending clear. Each detected pattern
 * schedules either that clear or the lockout runnable.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

import com.torrovik.mobileguard.privacy.PrivacyMenuActivity;
import com.torrovik.mobileguard.privacy.UnlockGesturePasswordActivity;
import com.torrovik.mobileguard.ui.privacy.contact.ChatActivity;
import com.torrovik.mobileguard.ui.privacy.contact.PrivacyDetailActivity;
import com.torrovik.mobileguard.ui.privacy.contact.PrivacyMsgActivity;
import com.torrovik.mobileguard.ui.privacy.contact.PrivacyPhoneActivity;

import java.util.List;

public final class GesturePasswordListener implements
		PatternCallback {
	final UnlockGesturePasswordActivity activity;

	public GesturePasswordListener(UnlockGesturePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPatternStarted() {
		// Cancels a scheduled clear, so a pattern the user is drawing now is not wiped in the
		// middle of the gesture.
		UnlockGesturePasswordActivity.getPatternView(this.activity).removeCallbacks(
				UnlockGesturePasswordActivity.getClearPatternRunnable(this.activity));
	}

	@Override
	public final void onPatternDetected(List<GesturePoint> paramList) {
		if (paramList != null) {
			// This runs before the match, so it happens for correct and wrong patterns alike. Five
			// or more recorded failures post the lockout runnable after 2 s. Otherwise the drawn
			// pattern is cleared after 2 s.
			if (UnlockGesturePasswordActivity.getFailedAttempts(this.activity) >= 5) {
				UnlockGesturePasswordActivity.getHandler(this.activity).postDelayed(
						this.activity.lockoutRunnable, 2000L);
			} else {
				UnlockGesturePasswordActivity.getPatternView(this.activity).postDelayed(
						UnlockGesturePasswordActivity.getClearPatternRunnable(this.activity), 2000L);
			}
			// 比对密码是否正确
			String localString = UnlockGesturePasswordActivity
					.getSavedPassword(this.activity);
			boolean i = UnlockGesturePasswordActivity.matchesPassword(localString,
					UnlockGesturePasswordActivity.encodePattern(paramList));
			if (i) {
				UnlockGesturePasswordActivity.getPatternView(this.activity).setDisplayMode(PatternDisplayMode.Correct);
				// 初始化传入的标记是通话还是短信
				String str = UnlockGesturePasswordActivity.getFlag(this.activity);

				// The literal comes first in each comparison, so a null flag does not throw. A
				// null flag fails both the "call" and "sms" tests and ends at PrivacyMenuActivity.
				boolean flag = "call".equals(str); // 电话锁
				if (flag) {
					// 从queue 中获取电话
					if (PrivacyManager.pendingCalls.size() > 0) {
						// The first queued call becomes the activity's number. With exactly one
						// queued call and a non-empty number, the detail screen opens with that
						// number. With more than one, the phone list opens instead. An empty
						// queue, or an empty or null number, leaves this screen open.
						UnlockGesturePasswordActivity.setNumber(this.activity,
								PrivacyManager.pendingCalls.get(0));
						if (PrivacyManager.pendingCalls.size() == 1
								&& !"".equals(UnlockGesturePasswordActivity
										.getNumber(this.activity))
								&& UnlockGesturePasswordActivity.getNumber(this.activity) != null) {
							Intent localIntent = new Intent(this.activity,
									PrivacyDetailActivity.class);
							localIntent
									.putExtra(
											"number",
											UnlockGesturePasswordActivity
													.getNumber(this.activity));
							this.activity.startActivity(localIntent);
							this.activity.finish();
						} else if (PrivacyManager.pendingCalls.size() > 1
								&& !"".equals(UnlockGesturePasswordActivity
										.getNumber(this.activity))
								&& UnlockGesturePasswordActivity.getNumber(this.activity) != null) {
							Intent localIntent = new Intent(this.activity,
									PrivacyPhoneActivity.class);
							this.activity.startActivity(localIntent);
							this.activity.finish();
						}
					}

				} else {// 短信锁
					boolean j = "sms"
							.equals(UnlockGesturePasswordActivity.getFlag(this.activity));
					if (j) {
						if (PrivacyManager.pendingSms.size() > 0) {
							// When differs is set, the message list opens at once and the number
							// is not touched.
							if (PrivacyManager.differs) {
								Intent localIntent = new Intent(this.activity,
										PrivacyMsgActivity.class);
								this.activity.startActivity(localIntent);
								Log.e("tester", "OK");
								this.activity.finish();
							} else {
								Log.e("tester", "OK1");
								// Otherwise the first pending message's phone number is used. One
								// message opens the chat for that number, and several open the
								// message list.
								UnlockGesturePasswordActivity.setNumber(this.activity,
										PrivacyManager.pendingSms.get(0).phoneNumber);
								if (PrivacyManager.pendingSms.size() == 1
										&& !"".equals(UnlockGesturePasswordActivity
												.getNumber(this.activity))
										&& UnlockGesturePasswordActivity.getNumber(this.activity) != null) {
									Intent localIntent = new Intent(
											this.activity, ChatActivity.class);
									localIntent
											.putExtra(
													"number",
													UnlockGesturePasswordActivity
															.getNumber(this.activity));
									this.activity.startActivity(localIntent);
									this.activity.finish();
								} else if (PrivacyManager.pendingSms.size() > 1
										&& !"".equals(UnlockGesturePasswordActivity
												.getNumber(this.activity))
										&& UnlockGesturePasswordActivity.getNumber(this.activity) != null) {
									Intent localIntent = new Intent(
											this.activity,
											PrivacyMsgActivity.class);
									this.activity.startActivity(localIntent);
									this.activity.finish();
								}
							}
						}
					} else {
						// Any flag other than "call" or "sms", including none, opens the privacy
						// menu.
						Intent localIntent = new Intent(this.activity,
								PrivacyMenuActivity.class);
						this.activity.startActivity(localIntent);
						this.activity.finish();
					}
				}
			} else {
				// 密码不正确
				UnlockGesturePasswordActivity.getPatternView(this.activity).setDisplayMode(PatternDisplayMode.Wrong);
				// 判断用户输入密码的长度,如果小于4个数字
				if (paramList.size() >= 4) {
					// 如果密码输入错误
					UnlockGesturePasswordActivity activity1 = this.activity;
					// Example: with 3 earlier failures, the count becomes 4 and j1 = 5 - 4 = 1 try
					// left. At 5 failures j1 is 0 and the 30-second hint appears. Past 5, j1 is
					// negative and the hint is left as it was.
					int i1 = 1 + UnlockGesturePasswordActivity
							.getFailedAttempts(activity1);
					UnlockGesturePasswordActivity.setFailedAttempts(activity1, i1);
					int j1 = 5 - UnlockGesturePasswordActivity.getFailedAttempts(this.activity);
					// 剩余次数不为负时给出提示
					if (j1 >= 0) {
						if (j1 == 0) {
							// 提示已输错5次，需等待30秒
							UnlockGesturePasswordActivity.getHintView(this.activity)
									.setText("您已5次输错密码，请30秒后再试");
						} else {
							// 提示剩余可输入次数
							UnlockGesturePasswordActivity.getHintView(this.activity)
									.setText("密码错误，还可以再输入" + j1 + "次");
							UnlockGesturePasswordActivity.getHintView(this.activity)
									.setTextColor(-65536);
						}
					}
				} else {
					// 刚开始输入长度小于4个数字
					UnlockGesturePasswordActivity.showMessage(this.activity,
							"输入长度不够，请重试");
				}
				// 设置画面锁定时间
				if (UnlockGesturePasswordActivity.getFailedAttempts(this.activity) >= 5) {
					UnlockGesturePasswordActivity.getHandler(this.activity).postDelayed(
							this.activity.lockoutRunnable, 2000L);

				} else {
					UnlockGesturePasswordActivity.getPatternView(this.activity).postDelayed(
							UnlockGesturePasswordActivity.getClearPatternRunnable(this.activity),
							1000L);
				}
			}
		}
	}

	@Override
	public final void onPatternReset() {
		// Same cancellation as on start, so a reset pattern is not cleared a second time later.
		UnlockGesturePasswordActivity.getPatternView(this.activity).removeCallbacks(
				UnlockGesturePasswordActivity.getClearPatternRunnable(this.activity));
	}
}
