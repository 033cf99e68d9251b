package com.torrovik.mobileguard.privacy;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.TitleBar;

import java.util.List;

import unnamed.DbUtils;
import unnamed.FinishClickListener2;
import unnamed.ForgetPasswordClickListener2;
import unnamed.GesturePasswordListener;
import unnamed.GesturePatternView;
import unnamed.GesturePoint;
import unnamed.LockoutStarter;
import unnamed.PatternCodec;
import unnamed.PreferencesHolder;
import unnamed.ResponseCodec;
import unnamed.UnlockGesturePasswordRunnable;

/**
 * 手势密码解锁隐私空间；连续5次输错锁定30秒（剩余秒数存于 "remeberMyPass"）
 */
public class UnlockGesturePasswordActivity extends BaseActivity {
	public static int remainingSeconds = 0;
	public Runnable lockoutRunnable = new LockoutStarter(this);
	private GesturePatternView patternView;
	private Runnable clearPatternRunnable = new UnlockGesturePasswordRunnable(this);
	private Handler handler = new Handler();
	private TextView hintView;
	private int failedAttempts = 0;
	private String flag;
	private String number;
	private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;
	private CountDownTimer countDownTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.privacy_gesture);
		flag = getIntent().getStringExtra("flag");
		prefs = PreferencesHolder.getDefaultPreferences(getApplicationContext());
		prefsEditor = prefs.edit();
		TitleBar titleBar = (TitleBar) findViewById(R.id.privacy_gesture_titlebar);
		titleBar.setLeftButton("", new FinishClickListener2(this));
		hintView = (TextView) findViewById(R.id.privacy_gesture_hint);
		hintView.setText(R.string.privacy_gesture_unlock_hint);
		patternView = (GesturePatternView) findViewById(R.id.privacy_gesture_pattern);
		patternView.setOnPatternListener(new GesturePasswordListener(this));
		((Button) findViewById(R.id.privacy_gesture_left)).setOnClickListener(new FinishClickListener2(this));
		Button forget = (Button) findViewById(R.id.privacy_gesture_right);
		forget.setText(R.string.privacy_gesture_forget);
		forget.setOnClickListener(new ForgetPasswordClickListener2(this));
		// 上次锁定未结束时接着倒计时
		String left = prefs.getString("remeberMyPass", "");
		if (!"".equals(left) && Integer.parseInt(left) > 0) {
			remainingSeconds = Integer.parseInt(left);
			failedAttempts = 5;
			handler.post(lockoutRunnable);
		} else {
			remainingSeconds = 0;
		}
	}

	@Override
	protected void onDestroy() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		handler.removeCallbacks(lockoutRunnable);
		super.onDestroy();
	}

	public static GesturePatternView getPatternView(UnlockGesturePasswordActivity a) {
		return a.patternView;
	}

	public static Runnable getClearPatternRunnable(UnlockGesturePasswordActivity a) {
		return a.clearPatternRunnable;
	}

	public static Handler getHandler(UnlockGesturePasswordActivity a) {
		return a.handler;
	}

	public static TextView getHintView(UnlockGesturePasswordActivity a) {
		return a.hintView;
	}

	public static int getFailedAttempts(UnlockGesturePasswordActivity a) {
		return a.failedAttempts;
	}

	public static void setFailedAttempts(UnlockGesturePasswordActivity a, int count) {
		a.failedAttempts = count;
	}

	public static String getSavedPassword(UnlockGesturePasswordActivity a) {
		return DbUtils.getEncodedPassword(a);
	}

	public static boolean matchesPassword(String saved, String input) {
		return saved != null && !"".equals(saved) && saved.equals(input);
	}

	/** 与已存密码同一形式：手势串经 ResponseCodec 编码 */
	public static String encodePattern(List<GesturePoint> pattern) {
		return ResponseCodec.encode(PatternCodec.encode(pattern), "utf-8");
	}

	public static String getFlag(UnlockGesturePasswordActivity a) {
		return a.flag;
	}

	public static String getNumber(UnlockGesturePasswordActivity a) {
		return a.number;
	}

	public static void setNumber(UnlockGesturePasswordActivity a, String number) {
		a.number = number;
	}

	public static SharedPreferences.Editor getPrefsEditor(UnlockGesturePasswordActivity a) {
		return a.prefsEditor;
	}

	public static void setCountDownTimer(UnlockGesturePasswordActivity a, CountDownTimer timer) {
		a.countDownTimer = timer;
	}

	public static void showMessage(UnlockGesturePasswordActivity a, CharSequence message) {
		Toast.makeText(a, message, Toast.LENGTH_SHORT).show();
	}
}
