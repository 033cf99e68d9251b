package com.torrovik.mobileguard.privacy;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.service.WatchDogService;
import com.torrovik.mobileguard.support.TitleBar;

import java.util.List;

import unnamed.DbUtils;
import unnamed.GestureLockCountdown;
import unnamed.GestureRetryTask;
import unnamed.GestureUnlockCallback;
import unnamed.GestureUnlockClickListener;
import unnamed.GesturePatternView;
import unnamed.GesturePoint;
import unnamed.PatternCodec;
import unnamed.PreferenceStore;
import unnamed.ResponseCodec;

/**
 * 加锁应用打开时的手势解锁界面（extra "packagename"）；3次输错锁定30秒（剩余秒数存于 "Lock_remeberMyPassverify"）
 */
public class AppWillOpenGestureActivity extends BaseActivity {
	public static int lockSeconds = 0;
	public Runnable lockRunnable = new GestureLockCountdown(this);
	private GesturePatternView patternView;
	private Runnable clearPatternRunnable = new GestureRetryTask(this);
	private Handler handler = new Handler();
	private TextView infoText;
	private int wrongCount = 0;
	private String packName;
	private CountDownTimer countDownTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.privacy_gesture);
		packName = getIntent().getStringExtra("packagename");
		((TitleBar) findViewById(R.id.privacy_gesture_titlebar)).setTitle(getString(R.string.privacy_applock_title));
		infoText = (TextView) findViewById(R.id.privacy_gesture_hint);
		infoText.setText(R.string.privacy_gesture_unlock_hint);
		patternView = (GesturePatternView) findViewById(R.id.privacy_gesture_pattern);
		patternView.setOnPatternListener(new GestureUnlockCallback(this));
		findViewById(R.id.privacy_gesture_left).setVisibility(android.view.View.GONE);
		Button text = (Button) findViewById(R.id.privacy_gesture_right);
		text.setText(R.string.privacy_word_login);
		text.setOnClickListener(new GestureUnlockClickListener(this, getGestureKey(this)));
		String left = getConfig(this).getString("Lock_remeberMyPassverify", "");
		if (!"".equals(left) && Integer.parseInt(left) > 0) {
			lockSeconds = Integer.parseInt(left);
			wrongCount = 3;
			handler.post(lockRunnable);
		} else {
			lockSeconds = 0;
		}
	}

	@Override
	protected void onDestroy() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		handler.removeCallbacks(lockRunnable);
		super.onDestroy();
	}

	/** 不解锁就回到桌面 */
	@Override
	public void onBackPressed() {
		startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		finish();
	}

	/** 手势正确：通知守护服务放行该应用 */
	public void onPatternVerified(String password, String pattern) {
		sendBroadcast(new Intent(WatchDogService.ACTION_APP_UNLOCKED).putExtra("packname", packName));
		finish();
	}

	public static GesturePatternView getPatternView(AppWillOpenGestureActivity a) {
		return a.patternView;
	}

	public static Runnable getClearPatternRunnable(AppWillOpenGestureActivity a) {
		return a.clearPatternRunnable;
	}

	public static Handler getHandler(AppWillOpenGestureActivity a) {
		return a.handler;
	}

	public static String getGestureKey(AppWillOpenGestureActivity a) {
		return DbUtils.getEncodedPassword(a);
	}

	public static boolean isPatternMatch(String key, String pattern) {
		return !"".equals(key) && key.equals(ResponseCodec.encode(pattern, "utf-8"));
	}

	public static int getWrongCount(AppWillOpenGestureActivity a) {
		return a.wrongCount;
	}

	public static void setWrongCount(AppWillOpenGestureActivity a, int count) {
		a.wrongCount = count;
	}

	public static void setErrorCount(AppWillOpenGestureActivity a, int count) {
		a.wrongCount = count;
	}

	public static TextView getInfoText(AppWillOpenGestureActivity a) {
		return a.infoText;
	}

	public static TextView getHintText(AppWillOpenGestureActivity a) {
		return a.infoText;
	}

	public static PreferenceStore getConfig(AppWillOpenGestureActivity a) {
		return a.getTAApplication().getPreferences();
	}

	public static String getPackName(AppWillOpenGestureActivity a) {
		return a.packName;
	}

	public static void setCountDownTimer(AppWillOpenGestureActivity a, CountDownTimer timer) {
		a.countDownTimer = timer;
	}

	public static void showMessage(AppWillOpenGestureActivity a, CharSequence message) {
		Toast.makeText(a, message, Toast.LENGTH_SHORT).show();
	}

	public static String patternToString(List<GesturePoint> pattern) {
		return PatternCodec.encode(pattern);
	}
}
