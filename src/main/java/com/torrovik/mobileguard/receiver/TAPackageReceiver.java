/*
 * Passes package-added and package-removed intents to every registered non-null callback, calling
 * onIntentStart for an add and onIntentEnd for a removal. Other actions reach no listener.
 */
package com.torrovik.mobileguard.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import unnamed.EmptyIntentCallback;

public class TAPackageReceiver extends BroadcastReceiver {

	private static ArrayList<EmptyIntentCallback> listeners = 
			new ArrayList<EmptyIntentCallback>();
	private static BroadcastReceiver instance;
	
	public static void addListener(EmptyIntentCallback listener) {
		if(listeners == null) {
			listeners = new ArrayList<EmptyIntentCallback>();
		}
		listeners.add(listener);
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		// Stores the receiver that last handled a broadcast in the static field.
		instance = this;
		for(EmptyIntentCallback listener : listeners) {
			if(null == listener) {
				continue;
			}
			if(intent.getAction().equalsIgnoreCase(Intent.ACTION_PACKAGE_ADDED)) {
				listener.onIntentStart(intent);
			} else if(intent.getAction().equalsIgnoreCase(Intent.ACTION_PACKAGE_REMOVED)) {
				listener.onIntentEnd(intent);
			}
		}

	}

}
