/*
 * Reacts to package added, removed and replaced broadcasts for packages other than this app. Added
 * packages and fully removed ones are passed to PackageService with flag true or false. Removals
 * also send a local PACKAGE_UPDATE broadcast and a system-wide broadcast, each carrying the data
 * string. Replacements clear traces and reset a harass phone setting. Any exception, including one
 * from a null data string, is caught and its stack trace printed.
 */
package com.torrovik.mobileguard.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.torrovik.mobileguard.harass.service.NetHarassEntryService;
import com.torrovik.mobileguard.service.PackageService;

import unnamed.ObjectTracer;

/**安装/卸载包时接收广播*/
public class PackageAddReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		try{
			String packageName = context.getPackageName();
			// Strips the package: scheme, so package:com.example.app becomes com.example.app,
			// which can be compared with this app's own package name.
			String packageName1 = intent.getDataString().replaceAll("package:", "");
			if(packageName1.equals(packageName)){
				return;
			}
		
			if(intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)){
				String dataString = intent.getDataString();
				Intent pckService = new Intent(context,PackageService.class);
				pckService.putExtra("flag", true);
				// Unlike the comparison above, the extra passes the full data string with its
				// package: prefix.
				pckService.putExtra("packageName", dataString);
				context.startService(pckService);
			}else if(intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)
					&& !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)){
				String dataString = intent.getDataString();
				Intent pckService = new Intent(context,PackageService.class);
				pckService.putExtra("flag", false);
				pckService.putExtra("packageName", dataString);
				context.startService(pckService);
				Intent intent1 = new Intent("com.torrovik.mobileguard.PACKAGE_UPDATE");
			    intent1.putExtra("packageName",dataString);
			    LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
				manager.sendBroadcast(intent1);
				
				Intent intentUninstall = new Intent("com.torrovik.mobileguard.peotec");
				intentUninstall.putExtra("packageName",dataString);
				context.sendBroadcast(intentUninstall);
			}else if(intent.getAction().equals(Intent.ACTION_PACKAGE_REPLACED)) {
				ObjectTracer.clearTraces();
				NetHarassEntryService.getInstance(context).setNetHeadSettingPhone(false);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
}
