package com.torrovik.mobileguard.permissionlib.module.permission;

import android.os.Bundle;
import android.view.View;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;

import unnamed.RebootInitObserver;

/**
 * 权限管理初始化到第2步时的提示：用户同意与否写入 RebootInitObserver.sync，再唤醒等待的初始化
 */
public class RebootTipDialog extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reboot_tip_dialog);
		setFinishOnTouchOutside(false);
		findViewById(R.id.btn_reboot_ok).setOnClickListener(this);
		findViewById(R.id.btn_reboot_cancel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		answer(v.getId() == R.id.btn_reboot_ok);
	}

	@Override
	public void onBackPressed() {
		answer(false);
	}

	private void answer(boolean granted) {
		RebootInitObserver.sync.granted = granted;
		synchronized (RebootInitObserver.sync) {
			RebootInitObserver.sync.notifyAll();
		}
		finish();
	}
}
