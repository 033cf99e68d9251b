package com.torrovik.mobileguard.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import com.torrovik.mobileguard.home.MainActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.ui.privacy.contact.PrivacyDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.DbUtils;
import unnamed.GesturePatternView;
import unnamed.PreferencesHolder;
import unnamed.PrivacyManager;

/**
 * 隐私空间密码：开启、两次绘制手势、密保问题、手势解锁、忘记密码
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPasswordTest {
	private static final int[] PATTERN = { 0, 1, 2, 5 };

	/** 依次经过九宫格的点（行*3+列）画一次手势 */
	public static void draw(Activity activity, int... cells) {
		GesturePatternView view = (GesturePatternView) activity.findViewById(R.id.privacy_gesture_pattern);
		float w = view.getWidth() / 3f, h = view.getHeight() / 3f;
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i <= cells.length; i++) {
			int cell = cells[Math.min(i, cells.length - 1)];
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, (cell % 3 + 0.5f) * w, (cell / 3 + 0.5f) * h, 0));
		}
	}

	public static String raw(int... cells) {
		byte[] b = new byte[cells.length];
		for (int i = 0; i < cells.length; i++) {
			b[i] = (byte) cells[i];
		}
		return new String(b);
	}

	@Test
	public void newUserOpensPrivacyDrawsGestureTwiceAndSetsQuestion() {
		PreferencesHolder.getDefaultPreferences(RuntimeEnvironment.getApplication()).edit().remove("priva_open").remove("priva_password_real").commit();
		MainActivity home = Robolectric.setupActivity(MainActivity.class);
		home.findViewById(R.id.ll_privacy_room).performClick();
		Intent first = shadowOf(home).getNextStartedActivity();
		assertEquals(PrivacyGuideActivity.class.getName(), first.getComponent().getClassName());
		PrivacyGuideActivity guide = Robolectric.buildActivity(PrivacyGuideActivity.class, first).setup().get();
		guide.findViewById(R.id.privacy_guide_open).performClick();
		assertTrue(PrivacyManager.isPrivacyEnabled());
		assertTrue(PreferencesHolder.getDefaultPreferences(guide).getBoolean("priva_open", false));
		assertEquals(CreateGesturePasswordActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

		CreateGesturePasswordActivity create = Robolectric.buildActivity(CreateGesturePasswordActivity.class).setup().visible().get();
		draw(create, 0, 1, 2);
		assertEquals("输入长度不够，请重试", ShadowToast.getTextOfLatestToast());
		draw(create, PATTERN);
		draw(create, PATTERN);
		Intent next = shadowOf(create).getNextStartedActivity();
		assertEquals(PrivacyPasswordAnswerActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(raw(PATTERN), next.getStringExtra("mGetStringPassWord"));

		PrivacyPasswordAnswerActivity answer = Robolectric.buildActivity(PrivacyPasswordAnswerActivity.class, next).setup().get();
		answer.findViewById(R.id.privacy_answer_submit).performClick();
		assertNull(shadowOf(answer).getNextStartedActivity());
		((EditText) answer.findViewById(R.id.privacy_answer_question)).setText("您的出生地是？");
		((EditText) answer.findViewById(R.id.privacy_answer_answer)).setText("杭州");
		answer.findViewById(R.id.privacy_answer_submit).performClick();
		assertEquals(PrivacyMenuActivity.class.getName(), shadowOf(answer).getNextStartedActivity().getComponent().getClassName());
		assertEquals(raw(PATTERN), DbUtils.getPassword(answer));
		assertEquals("杭州", DbUtils.getAnswer(answer));
	}

	@Test
	public void unlockAcceptsSavedGestureAndRefusesWrongOnes() {
		DbUtils.savePassword(RuntimeEnvironment.getApplication(), raw(PATTERN));
		UnlockGesturePasswordActivity unlock = Robolectric.buildActivity(UnlockGesturePasswordActivity.class).setup().visible().get();
		draw(unlock, 3, 4, 5, 8);
		assertNull(shadowOf(unlock).getNextStartedActivity());
		assertEquals(1, UnlockGesturePasswordActivity.getFailedAttempts(unlock));
		draw(unlock, PATTERN);
		assertEquals(PrivacyMenuActivity.class.getName(), shadowOf(unlock).getNextStartedActivity().getComponent().getClassName());
		assertTrue(unlock.isFinishing());
	}

	@Test
	public void fiveWrongGesturesLockTheUnlockScreen() {
		DbUtils.savePassword(RuntimeEnvironment.getApplication(), raw(PATTERN));
		UnlockGesturePasswordActivity unlock = Robolectric.buildActivity(UnlockGesturePasswordActivity.class).setup().visible().get();
		for (int i = 0; i < 5; i++) {
			draw(unlock, 6, 7, 8, 5);
		}
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
		GesturePatternView view = (GesturePatternView) unlock.findViewById(R.id.privacy_gesture_pattern);
		assertFalse(view.isEnabled());
		assertTrue(Integer.parseInt(PreferencesHolder.getDefaultPreferences(unlock).getString("remeberMyPass", "0")) > 0);
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(31));
		assertTrue(view.isEnabled());
	}

	@Test
	public void aSecondLockoutOfTheOldUsersScreenLastsItsFullTime() {
		DbUtils.savePassword(RuntimeEnvironment.getApplication(), raw(PATTERN));
		PrivacyRemainPsdActivity remain = Robolectric.buildActivity(PrivacyRemainPsdActivity.class).setup().visible().get();
		for (int round = 0; round < 2; round++) {
			for (int i = 0; i < 3; i++) {
				draw(remain, 6, 7, 8, 5);
			}
			shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
			assertFalse(remain.patternView.isEnabled());
			shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(31));
			assertTrue(remain.patternView.isEnabled());
		}
	}

	@Test
	public void forgottenPasswordNeedsTheRightAnswer() {
		DbUtils.saveAnswer(RuntimeEnvironment.getApplication(), "您的出生地是？", "杭州");
		PreferencesHolder.getDefaultPreferences(RuntimeEnvironment.getApplication()).edit().putString("DiffYUser", "DiffYUser").commit();
		UnlockGesturePasswordActivity unlock = Robolectric.buildActivity(UnlockGesturePasswordActivity.class).setup().get();
		unlock.findViewById(R.id.privacy_gesture_right).performClick();
		Intent next = shadowOf(unlock).getNextStartedActivity();
		assertEquals(ForgetPasswordActivity.class.getName(), next.getComponent().getClassName());
		ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, next).setup().get();
		forget.answerInput.setText("北京");
		forget.findViewById(R.id.privacy_forget_submit).performClick();
		assertEquals("答案错误！", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(forget).getNextStartedActivity());
		forget.answerInput.setText("杭州");
		forget.findViewById(R.id.privacy_forget_submit).performClick();
		assertEquals(CreateGestureNewPsdActivity.class.getName(), shadowOf(forget).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void gestureIsChangedAfterTheOldOneIsDrawn() {
		DbUtils.savePassword(RuntimeEnvironment.getApplication(), raw(PATTERN));
		PrivacyAgainVerifyGesturePassActivity verify = Robolectric.buildActivity(PrivacyAgainVerifyGesturePassActivity.class).setup().visible().get();
		draw(verify, PATTERN);
		Intent next = shadowOf(verify).getNextStartedActivity();
		assertEquals(CreateGestureNewPsdActivity.class.getName(), next.getComponent().getClassName());

		CreateGestureNewPsdActivity create = Robolectric.buildActivity(CreateGestureNewPsdActivity.class, next).setup().visible().get();
		draw(create, 6, 7, 8, 5);
		draw(create, 6, 7, 8, 5);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();
		assertEquals(PrivacyMenuActivity.class.getName(), shadowOf(create).getNextStartedActivity().getComponent().getClassName());
		assertEquals(raw(6, 7, 8, 5), DbUtils.getPassword(create));
	}

	@Test
	public void unlockFromTheCallNotificationOpensThatCallsDetail() {
		DbUtils.savePassword(RuntimeEnvironment.getApplication(), raw(PATTERN));
		PrivacyManager.pendingCalls.clear();
		PrivacyManager.pendingCalls.add("13800138000");
		Intent fromNotification = new Intent().putExtra("flag", "call");
		UnlockGesturePasswordActivity unlock = Robolectric.buildActivity(UnlockGesturePasswordActivity.class, fromNotification).setup().visible().get();
		draw(unlock, PATTERN);
		Intent next = shadowOf(unlock).getNextStartedActivity();
		assertEquals(PrivacyDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("13800138000", next.getStringExtra("number"));
	}

	@Test
	public void legacyTextPasswordUnlocksOnlyWhenRight() {
		DbUtils.savePassword(RuntimeEnvironment.getApplication(), "1234");
		DbUtils.saveAnswer(RuntimeEnvironment.getApplication(), "您的出生地是？", "杭州");
		PreferencesHolder.getDefaultPreferences(RuntimeEnvironment.getApplication()).edit().remove("DiffYUser").commit();
		// 老用户忘记密码：答对后到新手势界面，从那里返回到文字密码解锁
		ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
		forget.answerInput.setText("杭州");
		forget.findViewById(R.id.privacy_forget_submit).performClick();
		Intent next = shadowOf(forget).getNextStartedActivity();
		assertEquals("oldUserForgetPass", next.getStringExtra("oldUserForgetPass"));
		CreateGestureNewPsdActivity create = Robolectric.buildActivity(CreateGestureNewPsdActivity.class, next).setup().get();
		create.findViewById(R.id.privacy_gesture_left).performClick();
		next = shadowOf(create).getNextStartedActivity();
		assertEquals(UnlockWordPasswordActivity.class.getName(), next.getComponent().getClassName());
		UnlockWordPasswordActivity unlock = Robolectric.buildActivity(UnlockWordPasswordActivity.class, next).setup().get();
		UnlockWordPasswordActivity.getPasswordEdit(unlock).setText("4321");
		unlock.findViewById(R.id.privacy_word_ok).performClick();
		assertEquals("密码错误！", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(unlock).getNextStartedActivity());
		UnlockWordPasswordActivity.getPasswordEdit(unlock).setText("1234");
		unlock.findViewById(R.id.privacy_word_ok).performClick();
		assertEquals(PrivacyMenuActivity.class.getName(), shadowOf(unlock).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void questionIsChangedAfterTheOldAnswerKeepingTheGesture() {
		DbUtils.savePassword(RuntimeEnvironment.getApplication(), raw(PATTERN));
		DbUtils.saveAnswer(RuntimeEnvironment.getApplication(), "您的出生地是？", "杭州");
		PrivacyAgainSectureQuestuonActivity again = Robolectric.buildActivity(PrivacyAgainSectureQuestuonActivity.class).setup().get();
		PrivacyAgainSectureQuestuonActivity.getAnswerInput(again).setText("杭州");
		again.findViewById(R.id.privacy_again_question_verify).performClick();
		Intent next = shadowOf(again).getNextStartedActivity();
		assertEquals(PrivacyPasswordAnswerActivity.class.getName(), next.getComponent().getClassName());

		PrivacyPasswordAnswerActivity answer = Robolectric.buildActivity(PrivacyPasswordAnswerActivity.class, next).setup().get();
		((EditText) answer.findViewById(R.id.privacy_answer_question)).setText("您的小学是？");
		((EditText) answer.findViewById(R.id.privacy_answer_answer)).setText("实验小学");
		answer.findViewById(R.id.privacy_answer_submit).performClick();
		assertEquals(PrivacySettingActivity.class.getName(), shadowOf(answer).getNextStartedActivity().getComponent().getClassName());
		assertEquals("实验小学", DbUtils.getAnswer(answer));
		assertEquals(raw(PATTERN), DbUtils.getPassword(answer));
	}

	@Test
	public void textPasswordUserChangesToAGestureAfterTheOldPassword() {
		DbUtils.savePassword(RuntimeEnvironment.getApplication(), "1234");
		PreferencesHolder.getDefaultPreferences(RuntimeEnvironment.getApplication()).edit().remove("DiffYUser").commit();
		PrivacySettingActivity settings = Robolectric.buildActivity(PrivacySettingActivity.class).setup().get();
		settings.findViewById(R.id.privacy_setting_modify).performClick();
		Intent next = shadowOf(settings).getNextStartedActivity();
		assertEquals(PrivacyAgainOldPassActivity.class.getName(), next.getComponent().getClassName());

		PrivacyAgainOldPassActivity old = Robolectric.buildActivity(PrivacyAgainOldPassActivity.class, next).setup().get();
		((EditText) old.findViewById(R.id.privacy_word_input)).setText("1234");
		old.findViewById(R.id.privacy_word_ok).performClick();
		assertEquals(CreateGestureNewPsdActivity.class.getName(), shadowOf(old).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void legacyTextPasswordUserLogsInByTextAndSetsAGesture() {
		// 旧版的文字密码在 SecurityConfig 里，MainActivity 启动时迁到 "priva_password_real"
		RuntimeEnvironment.getApplication().getSharedPreferences("SecurityConfig", 0).edit().putString("priva_password_real", "1234").commit();
		PreferencesHolder.getDefaultPreferences(RuntimeEnvironment.getApplication()).edit().remove("DiffYUser").remove("priva_open").commit();
		MainActivity home = Robolectric.setupActivity(MainActivity.class);
		home.findViewById(R.id.ll_privacy_room).performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(PrivacyRemainPsdActivity.class.getName(), next.getComponent().getClassName());

		PrivacyRemainPsdActivity remain = Robolectric.buildActivity(PrivacyRemainPsdActivity.class, next).setup().get();
		remain.findViewById(R.id.privacy_gesture_left).performClick();
		next = shadowOf(remain).getNextStartedActivity();
		assertEquals(PrivacyFirstTextLoginActivity.class.getName(), next.getComponent().getClassName());

		PrivacyFirstTextLoginActivity login = Robolectric.buildActivity(PrivacyFirstTextLoginActivity.class, next).setup().get();
		((EditText) login.findViewById(R.id.privacy_word_input)).setText("1234");
		login.findViewById(R.id.privacy_word_ok).performClick();
		next = shadowOf(login).getNextStartedActivity();
		assertEquals(CreateOldGestureNewPsdActivity.class.getName(), next.getComponent().getClassName());

		CreateOldGestureNewPsdActivity create = Robolectric.buildActivity(CreateOldGestureNewPsdActivity.class, next).setup().visible().get();
		draw(create, 6, 7, 8, 5);
		draw(create, 6, 7, 8, 5);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();
		assertEquals(PrivacyMenuActivity.class.getName(), shadowOf(create).getNextStartedActivity().getComponent().getClassName());
		assertEquals(raw(6, 7, 8, 5), DbUtils.getPassword(create));
		assertEquals("DiffYUser", PreferencesHolder.getDefaultPreferences(create).getString("DiffYUser", ""));
		home = Robolectric.setupActivity(MainActivity.class);
		home.findViewById(R.id.ll_privacy_room).performClick();
		assertEquals(UnlockGesturePasswordActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}
}
