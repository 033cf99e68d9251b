/*
 * Closes the settings activity when the title bar's left button is clicked.
 */
package com.torrovik.mobileguard.harass;

import android.view.View;
import android.view.View.OnClickListener;

class TitleBarLeftListener implements OnClickListener {
	TitleBarLeftListener(HarassNewSettingActivity harassNewSettingActivity) {
		activity = harassNewSettingActivity;
	}

	private final HarassNewSettingActivity activity;

	public void onClick(View v) {
		activity.finish();
	}
}
