/*
 * Makes the back key on the SMS cleaning dialogs act as a cancel: it dismisses the given dialog
 * and reverts the setup through the activity's doCancel.
 */
package com.torrovik.mobileguard.harass;

import android.content.DialogInterface;
import android.view.KeyEvent;

import unnamed.FactoryDialog;

class SmsOnKeyDownListener implements DialogInterface.OnKeyListener {
	private final HarassNewSettingActivity activity;
	private FactoryDialog dialogFactory;

	public SmsOnKeyDownListener(HarassNewSettingActivity smsRemindSettings, FactoryDialog dialog) {
		this.activity = smsRemindSettings;
		dialogFactory = dialog;
	}

	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialogFactory.dismiss();
			activity.doCancel();
		}
		// Returning false leaves the key event unhandled, so the dialog's default handling still
		// runs.
		return false;
	}
}
