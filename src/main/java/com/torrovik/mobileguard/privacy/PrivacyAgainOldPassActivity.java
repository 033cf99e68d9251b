package com.torrovik.mobileguard.privacy;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import unnamed.PreferencesHolder;
import unnamed.PrivacyAgainOldPassCheckListener;
import unnamed.PrivacyAgainOldPassSettingsClickListener;

/**
 * 旧的文字密码用户修改密码前验证原密码，通过后改设手势密码
 */
public class PrivacyAgainOldPassActivity extends BaseActivity {
	public CheckBox showPasswordCheckBox;
	private EditText passwordInput;
	private SharedPreferences.Editor preferencesEditor;
	private InputMethodManager inputMethodManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.privacy_word_password);
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		((TitleBar) findViewById(R.id.privacy_word_titlebar)).setLeftButton("", new PrivacyAgainOldPassSettingsClickListener(this));
		passwordInput = (EditText) findViewById(R.id.privacy_word_input);
		showPasswordCheckBox = (CheckBox) findViewById(R.id.privacy_word_show);
		showPasswordCheckBox.setChecked(getPreferences(this).getBoolean("isCheckBox", false));
		showPasswordCheckBox.setOnCheckedChangeListener(new PrivacyAgainOldPassCheckListener(this));
		findViewById(R.id.privacy_word_switch).setVisibility(View.GONE);
		findViewById(R.id.privacy_word_ok).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (DbUtils.checkPassword(PrivacyAgainOldPassActivity.this, passwordInput.getText().toString().trim(),
						DbUtils.getEncodedPassword(PrivacyAgainOldPassActivity.this))) {
					Intent intent = new Intent(PrivacyAgainOldPassActivity.this, CreateGestureNewPsdActivity.class);
					intent.putExtra("oldUsewanttoModifyPSD", "oldUsewanttoModifyPSD");
					startActivity(intent);
					finish();
				} else {
					Toast.makeText(PrivacyAgainOldPassActivity.this, R.string.privacy_word_wrong, Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	public static SharedPreferences getPreferences(PrivacyAgainOldPassActivity a) {
		return PreferencesHolder.getDefaultPreferences(a.getApplicationContext());
	}

	public static SharedPreferences.Editor getPreferencesEditor(PrivacyAgainOldPassActivity a) {
		return a.preferencesEditor;
	}

	public static void setPreferencesEditor(PrivacyAgainOldPassActivity a, SharedPreferences.Editor editor) {
		a.preferencesEditor = editor;
	}

	public static EditText getPasswordInput(PrivacyAgainOldPassActivity a) {
		return a.passwordInput;
	}

	public static InputMethodManager getInputMethodManager(PrivacyAgainOldPassActivity a) {
		return a.inputMethodManager;
	}
}
