package com.torrovik.mobileguard.phonesteal;

import android.os.Bundle;
import android.widget.EditText;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;

import unnamed.AntiTheftManager;
import unnamed.KeywordAddClickListener;
import unnamed.LostPasswordFinishClickListener;

/**
 * 手机防盗设置第一步：防盗密码
 */
public class SettingLostpswActivity extends BaseActivity {
	public AntiTheftManager settings;
	public EditText passwordInput;
	public EditText confirmPasswordInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_lostpsw);
		settings = AntiTheftManager.getInstance(this);
		passwordInput = (EditText) findViewById(R.id.antithe_password);
		confirmPasswordInput = (EditText) findViewById(R.id.antithe_password_confirm);
		findViewById(R.id.keyword_add).setOnClickListener(new KeywordAddClickListener(this));
		findViewById(R.id.antithe_back).setOnClickListener(new LostPasswordFinishClickListener(this));
	}
}
