/*
 * Receives the activity's send-action broadcast, registered in onResume, and posts message 1 to
 * the activity's handler whatever the result code. The handler's netreportSuccess flag decides
 * which outcome is shown.
 */
package com.torrovik.mobileguard.harass;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SmsSendReceiver extends BroadcastReceiver {

	final HarassSmsReportActivity activity;

	public SmsSendReceiver(HarassSmsReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			getResultCode();
		} catch (Exception e) {
			e.getStackTrace();
		}

		activity.mHandler.sendEmptyMessage(1);

	}

}
