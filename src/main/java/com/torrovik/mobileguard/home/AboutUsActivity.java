/*
 * Shows the About screen: the app's version name, an underlined link that opens
 * SoftUseTreatyActivity, and a title-bar back action.
 */
package com.torrovik.mobileguard.home;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.TitleBar;

import unnamed.TitleBarBackListener;

/**
 * 关于本产品
 *
 */
public class AboutUsActivity extends BaseActivity implements OnClickListener {

	TextView versionNameView;
	TextView userProtectLink;
	TitleBar titleBar;

	/**
	 * Must run after setContentView, because it looks up views in the inflated layout.
	 */
	private void init() {
		titleBar = (TitleBar) findViewById(R.id.tb);
		userProtectLink = (TextView) findViewById(R.id.user_protect);
		versionNameView = (TextView) findViewById(R.id.tv_version_name);
		userProtectLink.setOnClickListener(this);
		// setFlags replaces the paint's whole flag set with the underline flag alone, rather than
		// adding it to the existing flags.
		userProtectLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.user_protect: {
			Intent intent = new Intent(AboutUsActivity.this,
					SoftUseTreatyActivity.class);
			startActivity(intent);
		}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aboutus);
		init();
		// Shown only if the package lookup below throws NameNotFoundException.
		String versionName = "1.0.0";
		try {
			versionName = getPackageManager().getPackageInfo(getPackageName(),
					0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// The version name fills the placeholder in the R.string.version format string.
		versionNameView.setText(getString(R.string.version, versionName));
        titleBar.setBackListener(new TitleBarBackListener(this));
	}

}
