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

import unnamed.CreateOldGestureClearRunnable;
import unnamed.CreateOldGestureNewPsdGestureListener;
import unnamed.CreateOldGestureNewPsdMenuListener;
import unnamed.CreateOldGestureNewPsdRetryRunnable;
import unnamed.CreateOldGestureNewPsdSaveListener;
import unnamed.CreateOldGestureNewPsdSettingListener;
import unnamed.FactoryDialog;
import unnamed.GesturePatternView;
import unnamed.GesturePoint;
import unnamed.PatternCodec;
import unnamed.PreferencesHolder;

/**
 * 旧的文字密码用户改设手势密码，两次一致后确认保存
 */
public class CreateOldGestureNewPsdActivity extends BaseActivity {
	public Runnable lockRunnable = new CreateOldGestureNewPsdRetryRunnable(this);
	public View.OnClickListener confirmListener = new CreateOldGestureNewPsdSaveListener(this);
	public View.OnClickListener cancelListener = new CreateOldGestureNewPsdMenuListener(this);
	private GesturePatternView patternView;
	private Runnable clearRunnable = new CreateOldGestureClearRunnable(this);
	private Handler handler = new Handler();
	private TextView hintView;
	private Button leftButton;
	private Button rightButton;
	private int attemptCount = 0;
	private boolean firstEntered = false;
	private String firstPassword = "";
	private String newPassword = "";
	private FactoryDialog dialog;
	private SharedPreferences.Editor editor;
	private CountDownTimer countDownTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.privacy_gesture);
		editor = PreferencesHolder.getDefaultPreferences(getApplicationContext()).edit();
		((TitleBar) findViewById(R.id.privacy_gesture_titlebar)).setLeftButton("", new CreateOldGestureNewPsdSettingListener(this));
		hintView = (TextView) findViewById(R.id.privacy_gesture_hint);
		hintView.setText(R.string.privacy_gesture_create_hint);
		patternView = (GesturePatternView) findViewById(R.id.privacy_gesture_pattern);
		patternView.setOnPatternListener(new CreateOldGestureNewPsdGestureListener(this));
		leftButton = (Button) findViewById(R.id.privacy_gesture_left);
		leftButton.setOnClickListener(new CreateOldGestureNewPsdSettingListener(this));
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

	public static GesturePatternView getPatternView(CreateOldGestureNewPsdActivity a) {
		return a.patternView;
	}

	public static Runnable getClearRunnable(CreateOldGestureNewPsdActivity a) {
		return a.clearRunnable;
	}

	public static Handler getHandler(CreateOldGestureNewPsdActivity a) {
		return a.handler;
	}

	public static TextView getHintView(CreateOldGestureNewPsdActivity a) {
		return a.hintView;
	}

	public static Button getLeftButton(CreateOldGestureNewPsdActivity a) {
		return a.leftButton;
	}

	public static Button getRightButton(CreateOldGestureNewPsdActivity a) {
		return a.rightButton;
	}

	public static int getAttemptCount(CreateOldGestureNewPsdActivity a) {
		return a.attemptCount;
	}

	public static void addAttempt(CreateOldGestureNewPsdActivity a) {
		a.attemptCount++;
	}

	public static void resetLock(CreateOldGestureNewPsdActivity a) {
		a.attemptCount = 0;
	}

	public static boolean isFirstEntered(CreateOldGestureNewPsdActivity a) {
		return a.firstEntered;
	}

	public static void setFirstEntered(CreateOldGestureNewPsdActivity a, boolean entered) {
		a.firstEntered = entered;
	}

	public static String getFirstPassword(CreateOldGestureNewPsdActivity a) {
		return a.firstPassword;
	}

	public static void setFirstPassword(CreateOldGestureNewPsdActivity a, String password) {
		a.firstPassword = password;
	}

	public static String getNewPassword(CreateOldGestureNewPsdActivity a) {
		return a.newPassword;
	}

	public static void setNewPassword(CreateOldGestureNewPsdActivity a, String password) {
		a.newPassword = password;
	}

	public static FactoryDialog getDialog(CreateOldGestureNewPsdActivity a) {
		return a.dialog;
	}

	public static void setDialog(CreateOldGestureNewPsdActivity a, FactoryDialog dialog) {
		a.dialog = dialog;
	}

	public static void replaceDialog(CreateOldGestureNewPsdActivity a, FactoryDialog dialog) {
		a.dialog = dialog;
	}

	public static SharedPreferences.Editor getEditor(CreateOldGestureNewPsdActivity a) {
		return a.editor;
	}

	public static void setCountDownTimer(CreateOldGestureNewPsdActivity a, CountDownTimer timer) {
		a.countDownTimer = timer;
	}

	public static void showToast(CreateOldGestureNewPsdActivity a, CharSequence message) {
		Toast.makeText(a, message, Toast.LENGTH_SHORT).show();
	}

	public static String patternToString(List<GesturePoint> pattern) {
		return PatternCodec.encode(pattern);
	}
}
