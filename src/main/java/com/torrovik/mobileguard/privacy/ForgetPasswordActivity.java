package com.torrovik.mobileguard.privacy;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.TitleBar;

import unnamed.DbUtils;
import unnamed.ForgetPasswordClickListener;
import unnamed.PreferencesHolder;

/**
 * 忘记密码：回答密保问题后重设手势密码
 */
public class ForgetPasswordActivity extends BaseActivity {
	public EditText answerInput;
	private InputMethodManager inputMethodManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.privacy_forget_password);
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		((TitleBar) findViewById(R.id.privacy_forget_titlebar)).setLeftButton("", new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		((TextView) findViewById(R.id.privacy_forget_question)).setText(DbUtils.getQuestion(this));
		answerInput = (EditText) findViewById(R.id.privacy_forget_answer);
		findViewById(R.id.privacy_forget_submit).setOnClickListener(new ForgetPasswordClickListener(this));
	}

	public static SharedPreferences getPreferences(ForgetPasswordActivity a) {
		return PreferencesHolder.getDefaultPreferences(a.getApplicationContext());
	}

	public static String getSavedAnswer(ForgetPasswordActivity a) {
		return DbUtils.getAnswer(a);
	}

	public static InputMethodManager getInputMethodManager(ForgetPasswordActivity a) {
		return a.inputMethodManager;
	}
}
