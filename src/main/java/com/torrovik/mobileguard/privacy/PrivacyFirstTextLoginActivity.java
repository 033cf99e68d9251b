package com.torrovik.mobileguard.privacy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.TitleBar;

import unnamed.DbUtils;

/**
 * 旧用户用文字密码登录，通过后改设手势密码
 */
public class PrivacyFirstTextLoginActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.privacy_word_password);
		((TitleBar) findViewById(R.id.privacy_word_titlebar)).setLeftButton("", new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.privacy_word_show).setVisibility(View.GONE);
		findViewById(R.id.privacy_word_switch).setVisibility(View.GONE);
		final EditText input = (EditText) findViewById(R.id.privacy_word_input);
		findViewById(R.id.privacy_word_ok).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (DbUtils.checkPassword(PrivacyFirstTextLoginActivity.this, input.getText().toString().trim(),
						DbUtils.getEncodedPassword(PrivacyFirstTextLoginActivity.this))) {
					startActivity(new Intent(PrivacyFirstTextLoginActivity.this, CreateOldGestureNewPsdActivity.class));
					finish();
				} else {
					Toast.makeText(PrivacyFirstTextLoginActivity.this, R.string.privacy_word_wrong, Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
}
