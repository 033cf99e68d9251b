/*
 * Hides the letter overlay; the letter listener posts it through the activity's handler after a
 * delay.
 */
package com.torrovik.mobileguard.harass;

import android.view.View;

class WhiteOverlayThread implements Runnable {
	WhiteOverlayThread(HarassWhiteFromConstantActivity contactsActivity) {
		this.activity = contactsActivity;
	}

	@Override
	public void run() {
		activity.overlay.setVisibility(View.GONE);
	}
	private final HarassWhiteFromConstantActivity activity;
}
