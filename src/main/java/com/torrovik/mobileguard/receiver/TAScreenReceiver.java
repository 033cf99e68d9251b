/*
 * Passes screen broadcasts to a static list of callbacks: screen-off calls onStartTask and
 * screen-on calls onStopTask on each non-null listener. register reuses one shared instance and
 * registers it for both actions on the given context.
 */
package com.torrovik.mobileguard.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;

import unnamed.EmptyTaskCallback;

public class TAScreenReceiver extends BroadcastReceiver {

	private static ArrayList<EmptyTaskCallback> listeners = 
			new ArrayList<EmptyTaskCallback>();
	private static BroadcastReceiver instance;
	
	public static void addListener(EmptyTaskCallback listener) {
		if(listeners == null) {
			listeners = new ArrayList<EmptyTaskCallback>();
		}
		listeners.add(listener);
	}

	public static void register(Context context) {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
		intentFilter.addAction(Intent.ACTION_SCREEN_ON);
		
	    if(instance == null) {
	    	instance = new TAScreenReceiver();
	    }
	    // Each call registers the same instance with the given context again.
	    context.registerReceiver(instance, intentFilter);
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		// The receiver that last handled a broadcast becomes the shared instance for later
		// register calls.
		instance = this;
		for(EmptyTaskCallback listener : listeners) {
			if(null == listener) {
				continue;
			}
			// Screen-off starts the task and screen-on stops it, and any other action is ignored.
			if(intent.getAction().equalsIgnoreCase(Intent.ACTION_SCREEN_OFF)) {
				listener.onStartTask();
			} else if(intent.getAction().equalsIgnoreCase(Intent.ACTION_SCREEN_ON)) {
				listener.onStopTask();
			}
		}

	}

}
