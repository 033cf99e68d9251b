package com.torrovik.mobileguard.permissionlib.module.permission;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;

import java.util.Timer;

import unnamed.PermissionHelper;
import unnamed.RejectCountdownHandler;
import unnamed.RejectCountdownTask;

/**
 * 软件访问"总是询问"的权限时弹出的询问框：允许或拒绝，倒计时结束自动拒绝。
 * 回答写入 PermissionVisitCallback.result 并唤醒等待的回调
 */
public class PermissionRequestDialog extends BaseActivity implements View.OnClickListener {
	private TextView countdownView;
	private int secondsLeft = 10;
	private Handler handler;
	private Timer timer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.permission_request_dialog);
		setFinishOnTouchOutside(false);
		String packageName = getIntent().getStringExtra("packageName");
		String label = PermissionHelper.getAppLabel(packageName, this);
		((TextView) findViewById(R.id.tv_request_msg)).setText(getString(R.string.permission_request_msg,
				label != null ? label : packageName, PermissionHelper.getPermissionName(getIntent().getIntExtra("RID", 0))));
		countdownView = (TextView) findViewById(R.id.tv_request_countdown);
		findViewById(R.id.btn_request_allow).setOnClickListener(this);
		findViewById(R.id.btn_request_reject).setOnClickListener(this);
		handler = new RejectCountdownHandler(this);
		handler.sendEmptyMessage(0);
		timer = new Timer();
		timer.schedule(new RejectCountdownTask(this), 1000, 1000);
	}

	@Override
	public void onClick(View v) {
		answer(v.getId() == R.id.btn_request_allow ? 0 : 1);
	}

	@Override
	public void onBackPressed() {
		answer(1);
	}

	@Override
	protected void onDestroy() {
		// Closed for good without an answer: reject now, as the cancelled countdown would have.
		if (timer != null && !isChangingConfigurations()) {
			answer(1);
		}
		clearTimer(this);
		super.onDestroy();
	}

	private void answer(int count) {
		clearTimer(this);
		PermissionVisitCallback.result.count = count;
		synchronized (PermissionVisitCallback.result) {
			PermissionVisitCallback.result.notifyAll();
		}
		finish();
	}

	public static TextView getCountdownView(PermissionRequestDialog d) {
		return d.countdownView;
	}

	public static int getSecondsLeft(PermissionRequestDialog d) {
		return d.secondsLeft;
	}

	public static void setSecondsLeft(PermissionRequestDialog d, int seconds) {
		d.secondsLeft = seconds;
	}

	public static Handler getHandler(PermissionRequestDialog d) {
		return d.handler;
	}

	public static Timer getTimer(PermissionRequestDialog d) {
		return d.timer;
	}

	public static void clearTimer(PermissionRequestDialog d) {
		if (d.timer != null) {
			d.timer.cancel();
			d.timer = null;
		}
	}
}
