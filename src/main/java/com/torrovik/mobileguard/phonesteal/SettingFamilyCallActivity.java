package com.torrovik.mobileguard.phonesteal;

import android.os.Bundle;
import android.widget.EditText;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;

import unnamed.AntiTheftManager;
import unnamed.FamilyCallFinishClickListener;
import unnamed.FamilyCallSaveClickListener;

/**
 * 手机防盗设置第二步：安全手机
 */
public class SettingFamilyCallActivity extends BaseActivity {
	public AntiTheftManager settings;
	public EditText phoneInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_familycall);
		settings = AntiTheftManager.getInstance(this);
		phoneInput = (EditText) findViewById(R.id.antithe_phone);
		findViewById(R.id.antithe_save).setOnClickListener(new FamilyCallSaveClickListener(this));
		findViewById(R.id.antithe_back).setOnClickListener(new FamilyCallFinishClickListener(this));
	}
}
