/*
 * At shutdown, it enables or disables BootReceiver to match the boot-start setting, so the next
 * boot reaches it only when the setting is on. It always disables the network state receiver.
 */
package com.torrovik.mobileguard.receiver;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.torrovik.mobileguard.util.netstate.TANetworkStateReceiver;

import unnamed.AppSettings;

/**
 * 系统关闭
 * */
public class ShutDownReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		//开机启动项控制
		PackageManager pm = context.getPackageManager();
		boolean flag = AppSettings.getInstance().isBootStartEnabled();
		pm.setComponentEnabledSetting(new ComponentName(context,
				BootReceiver.class), flag ?PackageManager.COMPONENT_ENABLED_STATE_ENABLED:PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 1);
        
		
		//对网络变化广播设置不可用
		pm.setComponentEnabledSetting(new ComponentName(context, TANetworkStateReceiver.class),2, 1);
	}

}
