package com.torrovik.mobileguard.privacy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.TitleBar;

import unnamed.DbUtils;
import unnamed.PasswordVisibilityListener;
import unnamed.SwitchToGestureClickListener;

/**
 * 旧用户用文字密码解锁隐私空间
 */
public class UnlockWordPasswordActivity extends BaseActivity {
	public String flag;
	private EditText passwordEdit;
	private InputMethodManager inputMethodManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.privacy_word_password);
		flag = getIntent().getStringExtra("flag");
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		((TitleBar) findViewById(R.id.privacy_word_titlebar)).setLeftButton("", new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		passwordEdit = (EditText) findViewById(R.id.privacy_word_input);
		((CheckBox) findViewById(R.id.privacy_word_show)).setOnCheckedChangeListener(new PasswordVisibilityListener(this));
		findViewById(R.id.privacy_word_switch).setOnClickListener(new SwitchToGestureClickListener(this));
		findViewById(R.id.privacy_word_ok).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (DbUtils.checkPassword(UnlockWordPasswordActivity.this, passwordEdit.getText().toString().trim(),
						DbUtils.getEncodedPassword(UnlockWordPasswordActivity.this))) {
					startActivity(new Intent(UnlockWordPasswordActivity.this, PrivacyMenuActivity.class));
					finish();
				} else {
					Toast.makeText(UnlockWordPasswordActivity.this, R.string.privacy_word_wrong, Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	public static InputMethodManager getInputMethodManager(UnlockWordPasswordActivity a) {
		return a.inputMethodManager;
	}

	public static EditText getPasswordEdit(UnlockWordPasswordActivity a) {
		return a.passwordEdit;
	}
}
