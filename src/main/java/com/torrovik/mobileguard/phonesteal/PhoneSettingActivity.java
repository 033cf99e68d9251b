package com.torrovik.mobileguard.phonesteal;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.CheckBoxPreference;

import unnamed.AntiTheftManager;
import unnamed.FactoryDialog;
import unnamed.PhoneSettingClickListener;
import unnamed.PhoneSettingFinishClickListener;
import unnamed.SetPasswordClickListener;
import unnamed.SetPasswordDismissClickListener;
import unnamed.SetPhoneClickListener;
import unnamed.SetPhoneDismissClickListener;

/**
 * 防盗设置：关闭保护、修改密码、更换安全手机
 */
public class PhoneSettingActivity extends BaseActivity {
	public AntiTheftManager settings;
	public FactoryDialog passwordDialog;
	public FactoryDialog phoneDialog;
	public CheckBoxPreference phoneItem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phone_setting);
		settings = AntiTheftManager.getInstance(this);
		PhoneSettingClickListener listener = new PhoneSettingClickListener(this);
		CheckBoxPreference openItem = (CheckBoxPreference) findViewById(R.id.cp_antithe_open);
		openItem.setChecked(settings.isSwitchOn());
		openItem.setOnClickListener(listener);
		View passwordItem = findViewById(R.id.cp_antithe_pas);
		passwordItem.setOnClickListener(listener);
		passwordItem.findViewById(R.id.cbp_checkbox).setVisibility(View.GONE);
		phoneItem = (CheckBoxPreference) findViewById(R.id.cp_antithe_phone);
		phoneItem.findViewById(R.id.cbp_checkbox).setVisibility(View.GONE);
		phoneItem.setSummary(settings.getBoundMobile());
		phoneItem.setOnClickListener(listener);
		findViewById(R.id.antithe_back).setOnClickListener(new PhoneSettingFinishClickListener(this));
	}

	public static void showPasswordDialog(PhoneSettingActivity activity) {
		activity.passwordDialog = new FactoryDialog(activity, activity.getString(R.string.antitheft_change_password));
		View view = activity.passwordDialog.addView(R.layout.dialog_antitheft_password);
		EditText pass = (EditText) view.findViewById(R.id.antithe_old_password);
		EditText newPass1 = (EditText) view.findViewById(R.id.antithe_new_password);
		EditText newPass2 = (EditText) view.findViewById(R.id.antithe_new_password_again);
		showDialog(activity.passwordDialog, new SetPasswordClickListener(activity, pass, newPass1, newPass2),
				new SetPasswordDismissClickListener(activity));
	}

	public static void showPhoneDialog(PhoneSettingActivity activity) {
		activity.phoneDialog = new FactoryDialog(activity, activity.getString(R.string.antitheft_change_phone));
		View view = activity.phoneDialog.addView(R.layout.dialog_antitheft_phone);
		EditText phone = (EditText) view.findViewById(R.id.antithe_phone);
		phone.setText(activity.settings.getBoundMobile());
		showDialog(activity.phoneDialog, new SetPhoneClickListener(activity, phone), new SetPhoneDismissClickListener(activity));
	}

	private static void showDialog(FactoryDialog dialog, View.OnClickListener ok, View.OnClickListener cancel) {
		dialog.setButtonVisibility(FactoryDialog.ID_BTN_DEFAULT, false);
		dialog.setButtonText(R.id.btn_left, R.string.antitheft_ok);
		dialog.setButtonText(R.id.btn_middle, R.string.antitheft_cancel);
		dialog.setButtonOnClickListener(R.id.btn_left, ok);
		dialog.setButtonOnClickListener(R.id.btn_middle, cancel);
		dialog.show();
	}
}
