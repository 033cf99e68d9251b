/*
 * Sends a click on the cloud interception item by net login state: a logged-in phone opens
 * NetHeadSettingActivity, otherwise NetHeadLoginActivity opens.
 */
package com.torrovik.mobileguard.harass;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.torrovik.mobileguard.harass.net.NetHeadLoginActivity;
import com.torrovik.mobileguard.harass.net.NetHeadSettingActivity;

class NetBlockServiceListener implements OnClickListener {
	private final HarassNewSettingActivity activity;

	NetBlockServiceListener(HarassNewSettingActivity harassNewSettingActivity) {
		activity = harassNewSettingActivity;
	}

	public void onClick(View v) {
		// Read at click time, so a login made after the screen opened is picked up.
		if (activity.service.getNetHeadSettingPhone()) {
			Intent it = new Intent(activity, NetHeadSettingActivity.class);
			activity.startActivity(it);
		} else {
			Intent it = new Intent(activity, NetHeadLoginActivity.class);
			activity.startActivity(it);
		}
	}
}
