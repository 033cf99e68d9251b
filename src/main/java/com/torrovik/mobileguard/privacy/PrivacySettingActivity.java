package com.torrovik.mobileguard.privacy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.TitleBar;

import unnamed.PreferencesHolder;
import unnamed.PrivacySettingToMenuClickListener;

/**
 * 隐私空间设置：隐私保护开关（StartupHandler 启动时据此开程序锁监视，同一 PreferenceStore），修改手势密码，修改密保问题
 */
public class PrivacySettingActivity extends BaseActivity {
	public static final String KEY_PRIVACY_ENABLED = "privacy_enabled";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.privacy_setting);
		((TitleBar) findViewById(R.id.privacy_setting_titlebar)).setLeftButton("", new PrivacySettingToMenuClickListener(this));
		CheckBox enabled = (CheckBox) findViewById(R.id.privacy_setting_enabled);
		enabled.setChecked(getTAApplication().getPreferences().getBoolean(KEY_PRIVACY_ENABLED, Boolean.TRUE));
		enabled.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				getTAApplication().getPreferences().putBoolean(KEY_PRIVACY_ENABLED, Boolean.valueOf(isChecked));
			}
		});
		findViewById(R.id.privacy_setting_modify).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// 手势用户先验证原手势，旧的文字密码用户先验证原密码
				boolean gestureUser = "DiffYUser".equals(PreferencesHolder.getDefaultPreferences(getApplicationContext()).getString("DiffYUser", ""));
				startActivity(new Intent(PrivacySettingActivity.this,
						gestureUser ? PrivacyAgainVerifyGesturePassActivity.class : PrivacyAgainOldPassActivity.class));
				finish();
			}
		});
		findViewById(R.id.privacy_setting_question).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(PrivacySettingActivity.this, PrivacyAgainSectureQuestuonActivity.class));
				finish();
			}
		});
	}
}
