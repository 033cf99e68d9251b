/*
 * On a SIM state change, it reads the current SIM state. When no SIM is present, it resets a
 * harass phone setting and runs ResetHarassDataRunnable on a new thread; every other state is
 * ignored.
 */
package com.torrovik.mobileguard.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.torrovik.mobileguard.harass.service.NetHarassEntryService;

import unnamed.ResetHarassDataRunnable;

public class SimStateReceive extends BroadcastReceiver {

	NetHarassEntryService harassService;

	@Override
	public void onReceive(Context context, Intent intent) {

		// The service is looked up once per receiver instance and then reused for later
		// broadcasts.
		if (harassService == null) {
			harassService = NetHarassEntryService.getInstance(context);
		}

		String action = intent.getAction();
		if (action.equals("android.intent.action.SIM_STATE_CHANGED")) {
			TelephonyManager manager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			int state = manager.getSimState();
			Log.d("sample_dev","aaa");
			switch (state) {
			case TelephonyManager.SIM_STATE_ABSENT:
				harassService.setNetHeadSettingPhone(false);
				// The reset runs on its own thread, so onReceive returns without waiting for it to
				// finish.
				new Thread(new ResetHarassDataRunnable(this,context)).start();		
				break;
			default:
				break;
			}
		}
	}
	
}
