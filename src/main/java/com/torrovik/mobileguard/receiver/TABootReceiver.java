/*
 * Passes shutdown and boot-completed broadcasts to a static list of callbacks, skipping null
 * entries. Shutdown calls onEventEnd on each listener and boot calls onEventStart. register
 * creates one shared instance on first use and registers it for both actions on the given context.
 * Listeners are added and removed through static methods that share the same list.
 */
package com.torrovik.mobileguard.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;

import unnamed.EmptyEventCallback;

public class TABootReceiver extends BroadcastReceiver {

	private static ArrayList<EmptyEventCallback> listeners =
			new ArrayList<EmptyEventCallback>();
	private static BroadcastReceiver instance;
	
	public static void addListener(EmptyEventCallback listener) {
		if(listeners == null) {
			listeners = new ArrayList<EmptyEventCallback>();
		}
		listeners.add(listener);
	}
	
	public static void register(Context context) {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("android.intent.action.ACTION_SHUTDOWN");
		intentFilter.addAction("android.intent.action.BOOT_COMPLETED");
		
	    if(instance == null) {
	    	instance = new TABootReceiver();
	    }
	    // Each call registers the shared instance again with the given context.
	    context.registerReceiver(instance, intentFilter);
	}
	
	public static void removeListener(EmptyEventCallback listener) {
		if(listeners != null) {
			listeners.remove(listener);
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Whichever instance last handled a broadcast becomes the shared one that later register
		// calls use.
		instance = this;
		// The loop walks the live ArrayList, so a listener must not add or remove listeners from
		// inside its callback.
		for(EmptyEventCallback listener : listeners) {
			if(null == listener) {
				continue;
			}
			if(intent.getAction().equalsIgnoreCase(Intent.ACTION_SHUTDOWN)) {
				listener.onEventEnd();
			} else if(intent.getAction().equalsIgnoreCase(
					Intent.ACTION_BOOT_COMPLETED)) {
				listener.onEventStart();
			}
		}
	}

}
