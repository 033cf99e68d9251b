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

import unnamed.CreateGestureNewPsdConfirmListener;
import unnamed.CreateGestureNewPsdRedirectListener;
import unnamed.CreateGestureNewPsdSkipListener;
import unnamed.CreatePatternCallback;
import unnamed.FactoryDialog;
import unnamed.GesturePatternView;
import unnamed.GesturePoint;
import unnamed.GestureRetryRunnable;
import unnamed.PatternCodec;
import unnamed.PatternResetRunnable;
import unnamed.PreferencesHolder;

/**
 * 设置新手势密码（忘记密码、修改密码后），两次一致后确认保存
 */
public class CreateGestureNewPsdActivity extends BaseActivity {
	public Runnable lockRunnable = new GestureRetryRunnable(this);
	public View.OnClickListener confirmListener = new CreateGestureNewPsdConfirmListener(this);
	public View.OnClickListener cancelListener = new CreateGestureNewPsdSkipListener(this);
	private GesturePatternView patternView;
	private Runnable clearPatternRunnable = new PatternResetRunnable(this);
	private Handler retryHandler = new Handler();
	private TextView hintText;
	private Button leftButton;
	private Button rightButton;
	private int attemptCount = 0;
	private boolean firstEntered = false;
	private String firstPassword = "";
	private String newPassword = "";
	private FactoryDialog dialog;
	private SharedPreferences sharedPrefs;
	private SharedPreferences.Editor editor;
	private CountDownTimer countDownTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.privacy_gesture);
		sharedPrefs = PreferencesHolder.getDefaultPreferences(getApplicationContext());
		editor = sharedPrefs.edit();
		((TitleBar) findViewById(R.id.privacy_gesture_titlebar)).setLeftButton("", new CreateGestureNewPsdRedirectListener(this));
		hintText = (TextView) findViewById(R.id.privacy_gesture_hint);
		hintText.setText(R.string.privacy_gesture_create_hint);
		patternView = (GesturePatternView) findViewById(R.id.privacy_gesture_pattern);
		patternView.setOnPatternListener(new CreatePatternCallback(this));
		leftButton = (Button) findViewById(R.id.privacy_gesture_left);
		leftButton.setOnClickListener(new CreateGestureNewPsdRedirectListener(this));
		rightButton = (Button) findViewById(R.id.privacy_gesture_right);
		rightButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				firstEntered = false;
				firstPassword = "";
				patternView.clearPattern();
				hintText.setText(R.string.privacy_gesture_create_hint);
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

	public static GesturePatternView getPatternView(CreateGestureNewPsdActivity a) {
		return a.patternView;
	}

	public static Runnable getClearPatternRunnable(CreateGestureNewPsdActivity a) {
		return a.clearPatternRunnable;
	}

	public static Handler getRetryHandler(CreateGestureNewPsdActivity a) {
		return a.retryHandler;
	}

	public static TextView getHintText(CreateGestureNewPsdActivity a) {
		return a.hintText;
	}

	public static Button getLeftButton(CreateGestureNewPsdActivity a) {
		return a.leftButton;
	}

	public static Button getRightButton(CreateGestureNewPsdActivity a) {
		return a.rightButton;
	}

	public static int getAttemptCount(CreateGestureNewPsdActivity a) {
		return a.attemptCount;
	}

	public static void incrementAttemptCount(CreateGestureNewPsdActivity a) {
		a.attemptCount++;
	}

	public static void resetAttemptCount(CreateGestureNewPsdActivity a) {
		a.attemptCount = 0;
	}

	public static boolean isFirstEntered(CreateGestureNewPsdActivity a) {
		return a.firstEntered;
	}

	public static void setFirstEntered(CreateGestureNewPsdActivity a, boolean entered) {
		a.firstEntered = entered;
	}

	public static String getFirstPassword(CreateGestureNewPsdActivity a) {
		return a.firstPassword;
	}

	public static void setFirstPassword(CreateGestureNewPsdActivity a, String password) {
		a.firstPassword = password;
	}

	public static void setNewPassword(CreateGestureNewPsdActivity a, String password) {
		a.newPassword = password;
	}

	public static String getPassword(CreateGestureNewPsdActivity a) {
		return a.newPassword;
	}

	public static FactoryDialog getDialog(CreateGestureNewPsdActivity a) {
		return a.dialog;
	}

	public static void setDialog(CreateGestureNewPsdActivity a, FactoryDialog dialog) {
		a.dialog = dialog;
	}

	public static SharedPreferences.Editor getEditor(CreateGestureNewPsdActivity a) {
		return a.editor;
	}

	public static SharedPreferences getSharedPrefs(CreateGestureNewPsdActivity a) {
		return a.sharedPrefs;
	}

	public static SharedPreferences.Editor getPrefsEditor(CreateGestureNewPsdActivity a) {
		return a.editor;
	}

	public static void setCountDownTimer(CreateGestureNewPsdActivity a, CountDownTimer timer) {
		a.countDownTimer = timer;
	}

	public static void showToast(CreateGestureNewPsdActivity a, CharSequence message) {
		Toast.makeText(a, message, Toast.LENGTH_SHORT).show();
	}

	public static String patternToString(List<GesturePoint> pattern) {
		return PatternCodec.encode(pattern);
	}
}
