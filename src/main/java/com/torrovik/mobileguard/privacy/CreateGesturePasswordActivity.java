package com.torrovik.mobileguard.privacy;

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

import unnamed.CreateGesturePasswordClearRunnable;
import unnamed.CreateGesturePasswordGestureListener;
import unnamed.CreateGesturePasswordRetryRunnable;
import unnamed.CreateGesturePasswordUnsetListener;
import unnamed.GesturePatternView;
import unnamed.GesturePoint;
import unnamed.PatternCodec;

/**
 * 新用户绘制两次手势密码，一致后去设置密保问题
 */
public class CreateGesturePasswordActivity extends BaseActivity {
	public Runnable lockRunnable = new CreateGesturePasswordRetryRunnable(this);
	private GesturePatternView patternView;
	private Runnable clearRunnable = new CreateGesturePasswordClearRunnable(this);
	private Handler handler = new Handler();
	private TextView hintView;
	private Button leftButton;
	private Button rightButton;
	private int attemptCount = 0;
	private boolean firstEntered = false;
	private String firstPassword = "";
	private CountDownTimer countDownTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.privacy_gesture);
		TitleBar titleBar = (TitleBar) findViewById(R.id.privacy_gesture_titlebar);
		titleBar.setLeftButton("", new CreateGesturePasswordUnsetListener(this));
		hintView = (TextView) findViewById(R.id.privacy_gesture_hint);
		hintView.setText(R.string.privacy_gesture_create_hint);
		patternView = (GesturePatternView) findViewById(R.id.privacy_gesture_pattern);
		patternView.setOnPatternListener(new CreateGesturePasswordGestureListener(this));
		leftButton = (Button) findViewById(R.id.privacy_gesture_left);
		leftButton.setOnClickListener(new CreateGesturePasswordUnsetListener(this));
		rightButton = (Button) findViewById(R.id.privacy_gesture_right);
		rightButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				firstEntered = false;
				firstPassword = "";
				patternView.clearPattern();
				hintView.setText(R.string.privacy_gesture_create_hint);
			}
		});
	}

	@Override
	protected void onDestroy() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		super.onDestroy();
	}

	public static GesturePatternView getPatternView(CreateGesturePasswordActivity a) {
		return a.patternView;
	}

	public static Runnable getClearRunnable(CreateGesturePasswordActivity a) {
		return a.clearRunnable;
	}

	public static Handler getHandler(CreateGesturePasswordActivity a) {
		return a.handler;
	}

	public static TextView getHintView(CreateGesturePasswordActivity a) {
		return a.hintView;
	}

	public static Button getLeftButton(CreateGesturePasswordActivity a) {
		return a.leftButton;
	}

	public static Button getRightButton(CreateGesturePasswordActivity a) {
		return a.rightButton;
	}

	public static int getAttemptCount(CreateGesturePasswordActivity a) {
		return a.attemptCount;
	}

	public static void addAttempt(CreateGesturePasswordActivity a) {
		a.attemptCount++;
	}

	public static void resetLock(CreateGesturePasswordActivity a) {
		a.attemptCount = 0;
	}

	public static boolean isFirstEntered(CreateGesturePasswordActivity a) {
		return a.firstEntered;
	}

	public static void setFirstEntered(CreateGesturePasswordActivity a, boolean entered) {
		a.firstEntered = entered;
	}

	public static String getFirstPassword(CreateGesturePasswordActivity a) {
		return a.firstPassword;
	}

	public static void setFirstPassword(CreateGesturePasswordActivity a, String password) {
		a.firstPassword = password;
	}

	public static String patternToString(List<GesturePoint> pattern) {
		return PatternCodec.encode(pattern);
	}

	public static void setCountDownTimer(CreateGesturePasswordActivity a, CountDownTimer timer) {
		a.countDownTimer = timer;
	}

	public static void showToast(CreateGesturePasswordActivity a, CharSequence message) {
		Toast.makeText(a, message, Toast.LENGTH_SHORT).show();
	}
}
