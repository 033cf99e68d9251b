package com.torrovik.mobileguard.privacy;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.TitleBar;

import java.util.List;

import unnamed.GesturePatternView;
import unnamed.GesturePoint;
import unnamed.PatternCodec;
import unnamed.PreferencesHolder;
import unnamed.RemainPsdCheckCallback;
import unnamed.RemainPsdClearRunnable;
import unnamed.RemainPsdCountdownRunnable;
import unnamed.RemainPsdToFirstLoginClickListener;

/**
 * 核对已存的手势密码；3次输错锁定30秒（剩余秒数存于 "remeberMyPassremain"）
 */
public class PrivacyRemainPsdActivity extends BaseActivity {
	public static int remainSeconds = 0;
	public GesturePatternView patternView;
	public TextView statusText;
	public Runnable countdownRunnable = new RemainPsdCountdownRunnable(this);
	private Runnable clearPatternRunnable = new RemainPsdClearRunnable(this);
	private Handler handler = new Handler();
	private String newPassword = "";
	private String oldPassword = "";
	private String currentDbPassword = "";
	private int errorCount = 0;
	private SharedPreferences.Editor preferencesEditor;
	private CountDownTimer countDownTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.privacy_gesture);
		SharedPreferences prefs = PreferencesHolder.getDefaultPreferences(getApplicationContext());
		preferencesEditor = prefs.edit();
		// 此处是未设手势的老用户的解锁界面，返回只关闭（不进菜单）
		((TitleBar) findViewById(R.id.privacy_gesture_titlebar)).setLeftButton("", new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		statusText = (TextView) findViewById(R.id.privacy_gesture_hint);
		statusText.setText(R.string.privacy_gesture_old_hint);
		patternView = (GesturePatternView) findViewById(R.id.privacy_gesture_pattern);
		patternView.setOnPatternListener(new RemainPsdCheckCallback(this));
		Button textLogin = (Button) findViewById(R.id.privacy_gesture_left);
		textLogin.setText(R.string.privacy_word_login);
		textLogin.setOnClickListener(new RemainPsdToFirstLoginClickListener(this));
		findViewById(R.id.privacy_gesture_right).setVisibility(View.GONE);
		String left = prefs.getString("remeberMyPassremain", "");
		if (!"".equals(left) && Integer.parseInt(left) > 0) {
			remainSeconds = Integer.parseInt(left);
			errorCount = 3;
			handler.post(countdownRunnable);
		} else {
			remainSeconds = 0;
		}
	}

	@Override
	protected void onDestroy() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		handler.removeCallbacks(countdownRunnable);
		super.onDestroy();
	}

	public static String getNewPassword(PrivacyRemainPsdActivity a) {
		return a.newPassword;
	}

	public static void setNewPassword(PrivacyRemainPsdActivity a, String password) {
		a.newPassword = password;
	}

	public static String getOldPassword(PrivacyRemainPsdActivity a) {
		return a.oldPassword;
	}

	public static void setOldPassword(PrivacyRemainPsdActivity a, String password) {
		a.oldPassword = password;
	}

	public static int getErrorCount(PrivacyRemainPsdActivity a) {
		return a.errorCount;
	}

	public static void setErrorCount(PrivacyRemainPsdActivity a, int count) {
		a.errorCount = count;
	}

	/** 已查到与所画手势相符的已存密码 */
	public static boolean isPasswordVerified(PrivacyRemainPsdActivity a) {
		return a.currentDbPassword != null && !"".equals(a.currentDbPassword);
	}

	public static void setCurrentDbPassword(PrivacyRemainPsdActivity a, String password) {
		a.currentDbPassword = password;
	}

	public static Runnable getClearPatternRunnable(PrivacyRemainPsdActivity a) {
		return a.clearPatternRunnable;
	}

	public static Handler getHandler(PrivacyRemainPsdActivity a) {
		return a.handler;
	}

	public static SharedPreferences.Editor getPreferencesEditor(PrivacyRemainPsdActivity a) {
		return a.preferencesEditor;
	}

	public static void setCountDownTimer(PrivacyRemainPsdActivity a, CountDownTimer timer) {
		a.countDownTimer = timer;
	}

	public static void showMessage(PrivacyRemainPsdActivity a, CharSequence message) {
		Toast.makeText(a, message, Toast.LENGTH_SHORT).show();
	}

	public static String patternToString(List<GesturePoint> pattern) {
		return PatternCodec.encode(pattern);
	}
}
