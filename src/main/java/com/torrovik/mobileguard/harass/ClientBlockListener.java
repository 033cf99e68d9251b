/*
 * Opens HarassClientSettingActivity when the client interception item is clicked, using the
 * settings activity it holds as both the intent context and the launcher.
 */
package com.torrovik.mobileguard.harass;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class ClientBlockListener implements OnClickListener {
	private final HarassNewSettingActivity activity;

	ClientBlockListener(HarassNewSettingActivity harassNewSettingActivity) {
		activity = harassNewSettingActivity;
	}

	public void onClick(View v) {
		Intent it = new Intent(activity, HarassClientSettingActivity.class);
		activity.startActivity(it);
	}
}
