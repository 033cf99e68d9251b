package com.torrovik.mobileguard.privacy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.TitleBar;

import unnamed.PrivacyManager;

/**
 * 首次进入隐私空间的引导：开启隐私空间（并启动短信、通话监听），再去设置手势密码
 */
public class PrivacyGuideActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.privacy_guide);
		((TitleBar) findViewById(R.id.privacy_guide_titlebar)).setLeftButton("", new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.privacy_guide_open).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				PrivacyManager.enablePrivacy();
				PrivacyManager manager = PrivacyManager.getInstance(getApplicationContext());
				if (!manager.callObserving) {
					manager.registerCallObserver();
				}
				if (!manager.smsObserving) {
					manager.registerSmsObserver();
				}
				startActivity(new Intent(PrivacyGuideActivity.this, CreateGesturePasswordActivity.class));
				finish();
			}
		});
	}
}
