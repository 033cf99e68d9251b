package com.torrovik.mobileguard.js;

import android.os.Bundle;

import com.torrovik.mobileguard.TAActivity;

/**
 * 界面基类
 */
public class BaseActivity extends TAActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onAfterOnCreate(savedInstanceState);
	}

	protected void onAfterOnCreate(Bundle savedInstanceState) {
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		onAfterSetContentView();
	}

	protected void onAfterSetContentView() {
	}

	/**
	 * 退出应用
	 */
	public void exitApp() {
		getTAApplication().exitApp(Boolean.FALSE);
	}
}
