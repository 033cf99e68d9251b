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
import unnamed.GesturePatternView;
import unnamed.GesturePoint;
import unnamed.PatternCodec;
import unnamed.PreferencesHolder;
import unnamed.PrivacyAgainGestureCountdownStarter;
import unnamed.PrivacyAgainGestureForgetClickListener;
import unnamed.PrivacyAgainGestureListener;
import unnamed.PrivacyAgainGestureSettingsClickListener;
import unnamed.PrivacyAgainGestureStopRunnable;
import unnamed.ResponseCodec;

/**
 * 修改手势密码前验证原手势；3次输错锁定30秒（剩余秒数存于 "remeberMyPassverify"）
 */
public class PrivacyAgainVerifyGesturePassActivity extends BaseActivity {
	public static int remainingSeconds = 0;
	public Runnable lockoutRunnable = new PrivacyAgainGestureCountdownStarter(this);
	private GesturePatternView patternView;
	private Runnable clearPatternRunnable = new PrivacyAgainGestureStopRunnable(this);
	private Handler handler = new Handler();
	private TextView hintText;
	private int failedCount = 0;
	private SharedPreferences.Editor preferencesEditor;
	private CountDownTimer countDownTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.privacy_gesture);
		SharedPreferences prefs = PreferencesHolder.getDefaultPreferences(getApplicationContext());
		preferencesEditor = prefs.edit();
		((TitleBar) findViewById(R.id.privacy_gesture_titlebar)).setLeftButton("", new PrivacyAgainGestureSettingsClickListener(this));
		hintText = (TextView) findViewById(R.id.privacy_gesture_hint);
		hintText.setText(R.string.privacy_gesture_old_hint);
		patternView = (GesturePatternView) findViewById(R.id.privacy_gesture_pattern);
		patternView.setOnPatternListener(new PrivacyAgainGestureListener(this));
		((Button) findViewById(R.id.privacy_gesture_left)).setOnClickListener(new PrivacyAgainGestureSettingsClickListener(this));
		Button forget = (Button) findViewById(R.id.privacy_gesture_right);
		forget.setText(R.string.privacy_gesture_forget);
		forget.setOnClickListener(new PrivacyAgainGestureForgetClickListener(this));
		String left = prefs.getString("remeberMyPassverify", "");
		if (!"".equals(left) && Integer.parseInt(left) > 0) {
			remainingSeconds = Integer.parseInt(left);
			failedCount = 3;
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

	/** 已存的编码密码与所画手势（编码后）相同 */
	public boolean ConfirmGesturePassword(String saved, String pattern) {
		return !"".equals(saved) && saved.equals(ResponseCodec.encode(pattern, "utf-8"));
	}

	public static GesturePatternView getPatternView(PrivacyAgainVerifyGesturePassActivity a) {
		return a.patternView;
	}

	public static Runnable getClearPatternRunnable(PrivacyAgainVerifyGesturePassActivity a) {
		return a.clearPatternRunnable;
	}

	public static Handler getHandler(PrivacyAgainVerifyGesturePassActivity a) {
		return a.handler;
	}

	public static TextView getHintText(PrivacyAgainVerifyGesturePassActivity a) {
		return a.hintText;
	}

	public static int getFailedCount(PrivacyAgainVerifyGesturePassActivity a) {
		return a.failedCount;
	}

	public static void setFailedCount(PrivacyAgainVerifyGesturePassActivity a, int count) {
		a.failedCount = count;
	}

	public static String getSavedPassword(PrivacyAgainVerifyGesturePassActivity a) {
		return DbUtils.getEncodedPassword(a);
	}

	public static SharedPreferences.Editor getPreferencesEditor(PrivacyAgainVerifyGesturePassActivity a) {
		return a.preferencesEditor;
	}

	public static void setCountDownTimer(PrivacyAgainVerifyGesturePassActivity a, CountDownTimer timer) {
		a.countDownTimer = timer;
	}

	public static void showMessage(PrivacyAgainVerifyGesturePassActivity a, CharSequence message) {
		Toast.makeText(a, message, Toast.LENGTH_SHORT).show();
	}

	public static String patternToString(List<GesturePoint> pattern) {
		return PatternCodec.encode(pattern);
	}
}
