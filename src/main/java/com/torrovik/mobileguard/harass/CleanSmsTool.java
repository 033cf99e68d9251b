package com.torrovik.mobileguard.harass;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.torrovik.mobileguard.dal.DatabaseHelper;

/**
 * Scheduled clean of the blocked-SMS history, set in "smsCleanSet": sms_clean_time 1/2/3 keeps one
 * month, two months or half a year; the alarm fires action_sms_clean once that period is over.
 */
public class CleanSmsTool {
	public static final String ACTION_SMS_CLEAN = "action_sms_clean";
	private static final long MONTH = 30L * 24 * 60 * 60 * 1000;
	private Context context;
	private SharedPreferences smsSP;

	public CleanSmsTool(Context context) {
		this.context = context;
		smsSP = context.getSharedPreferences("smsCleanSet", Context.MODE_PRIVATE);
	}

	private long getKeepTime() {
		switch (smsSP.getInt("sms_clean_time", 1)) {
		case 2:
			return 2 * MONTH;
		case 3:
			return 6 * MONTH;
		default:
			return MONTH;
		}
	}

	private PendingIntent getOperation() {
		return PendingIntent.getBroadcast(context, 0, new Intent(ACTION_SMS_CLEAN),
				PendingIntent.FLAG_UPDATE_CURRENT);
	}

	public void setNextAlarm() {
		long alarmTime = System.currentTimeMillis() + getKeepTime();
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		am.set(AlarmManager.RTC_WAKEUP, alarmTime, getOperation());
		smsSP.edit().putLong("alarmTime", alarmTime).commit();
	}

	public void cancelAlarm() {
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		am.cancel(getOperation());
	}

	/** Deletes the blocked SMS older than the kept period. */
	public void cleanSms() {
		long before = System.currentTimeMillis() - getKeepTime();
		DatabaseHelper.getInstance(context).execSQL(
				"DELETE FROM sms_history WHERE date_time < ?", new Object[] { before });
	}
}
