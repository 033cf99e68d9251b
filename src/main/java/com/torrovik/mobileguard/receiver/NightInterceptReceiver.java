/*
 * Controls the night-intercept period through a single shared receiver. A change action turns
 * night intercept time on and a restore action turns it off. Both then reschedule the same action
 * through ShutdownHelper, at the time in the next extra or one day later. The unregister action
 * cancels the helper, unregisters this receiver and schedules nothing.
 */
package com.torrovik.mobileguard.receiver;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.HarassSettings;
import unnamed.ObjectTracer;
import unnamed.ShutdownHelper;

public class NightInterceptReceiver extends BroadcastReceiver {
	private static NightInterceptReceiver instance;
	private HarassSettings settings;
	public static String changeRulesAction = "change_harass_rules";
	public static String restoreRulesAction = "restore_harass_rules";
	public static String unregisterAction = "unregister_night_intercept_receiver";
	public static String registerAction = "register_night_intercept_receiver";
	
	private NightInterceptReceiver() {
		
	}
	
	public static NightInterceptReceiver getInstance() {
		if(instance == null) {
			instance = new NightInterceptReceiver();
		}
		return instance;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		
		// Settings are fetched on the first broadcast and then kept on the shared instance.
		if(settings == null) {
			settings = HarassSettings.getInstance(context);
		}
		String action = intent.getAction();
		
		if(action.equals(changeRulesAction)) {
			ObjectTracer.clearTraces();
			settings.setNightInterceptTime(true);
		} else if(action.equals(restoreRulesAction)) {
			ObjectTracer.flushTraces();
			settings.setNightInterceptTime(false);
		} else if(action.equals(unregisterAction)) {
			ObjectTracer.stopTraces();
			ShutdownHelper.getInstance(context).cancel();
			context.unregisterReceiver(this);
		}
		// This runs for change, restore and any other action except unregister.
		if(!action.equals(unregisterAction)) {
			ShutdownHelper helper = ShutdownHelper.getInstance(context);
			// Request code 0 with FLAG_UPDATE_CURRENT reuses any matching pending intent for the
			// same action instead of creating a second one.
			PendingIntent pendingIntent = PendingIntent.getBroadcast(
					context, 0, new Intent(action),
					PendingIntent.FLAG_UPDATE_CURRENT);
			// The intent scheduled here carries no next extra, so a broadcast that comes from it
			// falls into the one-day branch. For example, a run at 23:00 with no next extra
			// reschedules for 23:00 the following day.
			long next = intent.getLongExtra("next", -1);
			if(next != -1) {
				helper.schedule(next, pendingIntent);
			} else {
				helper.schedule(
						System.currentTimeMillis() + 24 * 60 * 60 * 1000, pendingIntent);
			}
		}
	}
	
}
