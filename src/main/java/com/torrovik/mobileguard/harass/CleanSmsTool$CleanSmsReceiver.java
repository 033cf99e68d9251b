package com.torrovik.mobileguard.harass;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by GuardService for action_sms_clean: sms_clean_type 10 cleans at once and sets the
 * next alarm, 20 asks the user first (HarassCleanSmsActivity).
 */
public class CleanSmsTool$CleanSmsReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (!CleanSmsTool.ACTION_SMS_CLEAN.equals(intent.getAction())
				|| !context.getSharedPreferences("smsCleanSet", Context.MODE_PRIVATE)
						.getBoolean("open_clean_sms", false)) {
			return;
		}
		CleanSmsTool tool = new CleanSmsTool(context);
		if (context.getSharedPreferences("smsCleanSet", Context.MODE_PRIVATE)
				.getInt("sms_clean_type", 10) == 20) {
			Intent clean = new Intent(context, HarassCleanSmsActivity.class);
			clean.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(clean);
		} else {
			tool.cleanSms();
		}
		tool.setNextAlarm();
	}
}
