package com.torrovik.mobileguard.phonesteal;

import android.os.Bundle;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;

import unnamed.LostProtectFinishClickListener;
import unnamed.LostProtectSettingClickListener;

/**
 * 手机防盗保护状态
 */
public class PhoneLostProtectActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phone_lost_protect);
		findViewById(R.id.antithe_setting).setOnClickListener(new LostProtectSettingClickListener(this));
		findViewById(R.id.antithe_back).setOnClickListener(new LostProtectFinishClickListener(this));
	}
}
