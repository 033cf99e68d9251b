package com.torrovik.mobileguard.security;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.security.entry.PyEntry;

import unnamed.PermissionEntryBuilder;

/**
 * Opened from the install notification: shows which sensitive permissions (SMS, call, location)
 * the newly installed app asks for.
 */
public class PyActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_py);
		PyEntry entry = null;
		try {
			entry = PermissionEntryBuilder.buildPermissionEntry(this, EScanConfig.getInstance().getAppInstallCurrentPackage());
		} catch (PackageManager.NameNotFoundException e) {
			// 软件已被卸载
			e.printStackTrace();
		}
		if (entry != null) {
			((TextView) findViewById(R.id.py_app_name)).setText(entry.appname);
			((ImageView) findViewById(R.id.py_app_icon)).setImageDrawable(entry.drawable);
			findViewById(R.id.py_sms).setVisibility(entry.smsflag ? View.VISIBLE : View.GONE);
			findViewById(R.id.py_call).setVisibility(entry.callflag ? View.VISIBLE : View.GONE);
			findViewById(R.id.py_location).setVisibility(entry.positionflag ? View.VISIBLE : View.GONE);
			findViewById(R.id.py_none).setVisibility(entry.pynum > 0 ? View.GONE : View.VISIBLE);
		}
		findViewById(R.id.py_close_bt).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
