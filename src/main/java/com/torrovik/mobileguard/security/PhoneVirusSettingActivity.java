/*
 * Settings screen with three check boxes bound to EScanConfig flags: install monitoring, automatic
 * library updates and cloud scanning. onStart copies the stored flags onto the boxes each time the
 * screen becomes visible, so a change made elsewhere, such as from the cloud-scan prompt, shows
 * up. Each tap toggles a box and writes its new state back.
 */
package com.torrovik.mobileguard.security;

import android.os.Bundle;
import android.view.View;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.CheckBoxPreference;
import com.torrovik.mobileguard.support.TitleBar;

public class PhoneVirusSettingActivity extends BaseActivity implements
		View.OnClickListener {

	private CheckBoxPreference real_time_monitoring_cp;
	private CheckBoxPreference auto_update_virus_cp;
	private CheckBoxPreference network_cloud_killing_cp;
	private TitleBar tb_virus_setting;

	private void findview() {
		real_time_monitoring_cp = (CheckBoxPreference) findViewById(R.id.real_time_monitoring_cp);
		auto_update_virus_cp = (CheckBoxPreference) findViewById(R.id.auto_update_virus_cp);
		network_cloud_killing_cp = (CheckBoxPreference) findViewById(R.id.network_cloud_killing_cp);
		tb_virus_setting = (TitleBar) findViewById(R.id.tb_virus_setting);
	}

	private void initSettingAndBack() {
		real_time_monitoring_cp.setOnClickListener(this);
		auto_update_virus_cp.setOnClickListener(this);
		network_cloud_killing_cp.setOnClickListener(this);
		tb_virus_setting.setBackOnClickListener(backOnClickListener);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.real_time_monitoring_cp:
			// The toggle runs before the write, so the stored value is the box's new state, not
			// the old one.
			real_time_monitoring_cp.toggle();
			EScanConfig.getInstance().setAppInstallMonitoring(
                    real_time_monitoring_cp.isChecked());
			break;
		case R.id.auto_update_virus_cp:
			auto_update_virus_cp.toggle();
			EScanConfig.getInstance().setAutomaticUpdatesLibrary(
                    auto_update_virus_cp.isChecked());
			break;
		case R.id.network_cloud_killing_cp:
			network_cloud_killing_cp.toggle();
			EScanConfig.getInstance().setAutomaticCloudScan(network_cloud_killing_cp.isChecked());
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phonevirussetting);
		findview();
		initSettingAndBack();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, not only on creation, so the boxes follow the stored values after
		// the user returns from another screen.
		real_time_monitoring_cp.setChecked(EScanConfig.getInstance().getAppInstallMonitoring());
		auto_update_virus_cp.setChecked(EScanConfig.getInstance().getAutomaticUpdatesLibrary());
		network_cloud_killing_cp.setChecked(EScanConfig.getInstance().getAutomaticCloudScan());
	}

	/**
	 * Set at construction, so it is already non-null when initSettingAndBack passes it to the
	 * title bar.
	 */
	View.OnClickListener backOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
		}
	};

}
