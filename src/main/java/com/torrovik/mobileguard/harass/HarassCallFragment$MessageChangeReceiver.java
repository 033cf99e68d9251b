/*
 * Broadcast receiver tied to one call-list fragment. registerAction registers it on the stored
 * context for a single action. On the count action, onReceive re-applies setUserVisibleHint(true)
 * only while the owner is already visible, which reruns the owner's unread reset and notification
 * update.
 */
package com.torrovik.mobileguard.harass;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

class HarassCallFragment$MessageChangeReceiver extends BroadcastReceiver { 
	Context context;
	final HarassCallFragment owner;

	public HarassCallFragment$MessageChangeReceiver(HarassCallFragment paramHarassCallFragment, Context paramContext) {
		this.owner = paramHarassCallFragment;
		this.context = paramContext;
	}

	public void onReceive(Context paramContext, Intent paramIntent) {
		// The visibility check stops an off-screen tab from being reported as visible.
		if (paramIntent.getAction().equals("com.mobile.guard.countreceiver"))
			if (owner.getUserVisibleHint())
				owner.setUserVisibleHint(true);
	}

	public void registerAction(String paramString) {
		IntentFilter localIntentFilter = new IntentFilter();
		localIntentFilter.addAction(paramString);
		// Each call adds one more registration of this instance. The owner pairs this with
		// unregisterReceiver in onPause.
		this.context.registerReceiver(this, localIntentFilter);
	}
}
