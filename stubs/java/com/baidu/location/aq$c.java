package com.baidu.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Baidu location SDK's receiver aq$c (imported by that literal name): on the
 * geofence strategy broadcast, runs the locator's lookup again at once.
 */
public class aq$c extends BroadcastReceiver {

	private final aq owner;

	public aq$c(aq owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (owner.f_2) {
			aq.a(context, 0);
		}
	}
}
