/*
 * Handles touches on the letter index: it jumps the list to the position alphaIndex maps the
 * letter to, shows that label in the overlay and sets it to hide 1500 ms later.
 */
package com.torrovik.mobileguard.harass;

import android.view.View;

import unnamed.ContactAdapter;
import unnamed.LetterChangeListener;

class WhiteLetterListViewListener implements LetterChangeListener {
	WhiteLetterListViewListener(HarassWhiteFromConstantActivity contactsActivity) {
		this.activity = contactsActivity;
	}

	@Override
	public void onTouchingLetterChanged(String s) {
		// Letters with no entry in alphaIndex are ignored.
		if(ContactAdapter.alphaIndex.get(s) != null){
		int position = ContactAdapter.alphaIndex.get(s);
		activity.mContactList.setSelection(position);
		activity.overlay.setText(ContactAdapter.alphaLabels[position]);
		activity.overlay.setVisibility(View.VISIBLE);
		// Cancelling the pending hide restarts the 1500 ms wait, so the overlay stays visible
		// while the finger keeps moving across letters.
		activity.handler.removeCallbacks(activity.overlayThread);
		activity.handler.postDelayed(activity.overlayThread, 1500);
		}

	}
	private final HarassWhiteFromConstantActivity activity;
}
