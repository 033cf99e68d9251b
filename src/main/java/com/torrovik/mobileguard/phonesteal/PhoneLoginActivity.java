package com.torrovik.mobileguard.phonesteal;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;

import unnamed.AntiTheftManager;
import unnamed.FactoryDialog;
import unnamed.FindPasswordClickListener;
import unnamed.FindPasswordDismissClickListener;
import unnamed.LoginCancelClickListener;
import unnamed.LoginClickListener;

/**
 * 手机防盗登录：输入防盗密码，忘记密码时凭安全手机号码找回
 */
public class PhoneLoginActivity extends BaseActivity {
	public AntiTheftManager settings;
	public EditText passwordInput;
	public FactoryDialog findPasswordDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phone_login);
		settings = AntiTheftManager.getInstance(this);
		passwordInput = (EditText) findViewById(R.id.antithe_password);
		LoginClickListener listener = new LoginClickListener(this);
		findViewById(R.id.btn_antithe_login).setOnClickListener(listener);
		findViewById(R.id.btn_forget).setOnClickListener(listener);
		findViewById(R.id.antithe_back).setOnClickListener(new LoginCancelClickListener(this));
	}

	public static void showFindPasswordDialog(PhoneLoginActivity activity) {
		activity.findPasswordDialog = new FactoryDialog(activity, activity.getString(R.string.antitheft_forget));
		View view = activity.findPasswordDialog.addView(R.layout.dialog_antitheft_find_password);
		TextView phone = (TextView) view.findViewById(R.id.antithe_find_result);
		EditText mobile = (EditText) view.findViewById(R.id.antithe_find_mobile);
		TextView hint = (TextView) view.findViewById(R.id.antithe_find_hint);
		activity.findPasswordDialog.setButtonVisibility(FactoryDialog.ID_BTN_DEFAULT, false);
		activity.findPasswordDialog.setButtonText(R.id.btn_left, R.string.antitheft_ok);
		activity.findPasswordDialog.setButtonText(R.id.btn_middle, R.string.antitheft_cancel);
		activity.findPasswordDialog.setButtonOnClickListener(R.id.btn_left, new FindPasswordClickListener(activity, phone, mobile, hint));
		activity.findPasswordDialog.setButtonOnClickListener(R.id.btn_middle, new FindPasswordDismissClickListener(activity));
		activity.findPasswordDialog.show();
	}
}
