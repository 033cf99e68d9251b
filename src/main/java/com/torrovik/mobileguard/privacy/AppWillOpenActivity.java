package com.torrovik.mobileguard.privacy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.service.WatchDogService;
import com.torrovik.mobileguard.support.TitleBar;

import unnamed.DbUtils;

/**
 * 加锁应用打开时的文字密码解锁界面（老用户）；包名来自 extra "packagename"（守护服务）或 "mypackname"（手势界面）
 */
public class AppWillOpenActivity extends BaseActivity {
	private String packName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.privacy_word_password);
		packName = getIntent().getStringExtra("packagename");
		if (packName == null) {
			packName = getIntent().getStringExtra("mypackname");
		}
		((TitleBar) findViewById(R.id.privacy_word_titlebar)).setTitle(getString(R.string.privacy_applock_title));
		findViewById(R.id.privacy_word_switch).setVisibility(View.GONE);
		final EditText input = (EditText) findViewById(R.id.privacy_word_input);
		findViewById(R.id.privacy_word_ok).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (DbUtils.checkPassword(AppWillOpenActivity.this, input.getText().toString().trim(), DbUtils.getEncodedPassword(AppWillOpenActivity.this))) {
					sendBroadcast(new Intent(WatchDogService.ACTION_APP_UNLOCKED).putExtra("packname", packName));
					finish();
				} else {
					Toast.makeText(AppWillOpenActivity.this, R.string.privacy_word_wrong, Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	/** 不解锁就回到桌面 */
	@Override
	public void onBackPressed() {
		startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		finish();
	}
}
