package com.torrovik.mobileguard.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torrovik.mobileguard.harass.HarassClientSettingActivity;

import unnamed.HarassSettings;

/**
 * Registered by GuardService for TIME_CHANGED while night intercept is on: the night window's
 * alarms were set for the old clock, so they are set again.
 */
public class TimeChangeReceiver extends BroadcastReceiver {
	private static TimeChangeReceiver instance;

	public static TimeChangeReceiver getInstance() {
		if (instance == null) {
			instance = new TimeChangeReceiver();
		}
		return instance;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_TIME_CHANGED.equals(intent.getAction())
				&& HarassSettings.getInstance(context).isNightInterceptToggle()) {
			HarassClientSettingActivity.changeHarassRule(context);
		}
	}
}
