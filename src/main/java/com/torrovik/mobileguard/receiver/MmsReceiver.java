/*
 * Broadcast receiver whose onReceive does nothing, so every broadcast it gets is ignored; tag is a
 * public static string.
 */
package com.torrovik.mobileguard.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MmsReceiver extends BroadcastReceiver {
	
	public static String tag = "sample_user"; 

	@Override
	public void onReceive(Context context, Intent intent) {
		
	}
}
