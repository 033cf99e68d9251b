/*
 * Runs on the boot broadcast and always resets a harass phone setting first. If boot start is
 * enabled and the app was not fully exited, it saves the context, starts the guard and
 * notification services, and posts a delayed handler message when anti-theft is on. In that branch
 * it also starts the lock screen when anti-theft asks for it. In the other branch it only marks a
 * system boot in AppSettings and calls SecurityApplication.onBoot.
 */
package com.torrovik.mobileguard.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.torrovik.mobileguard.harass.service.NetHarassEntryService;
import com.torrovik.mobileguard.js.SecurityApplication;
import com.torrovik.mobileguard.service.GuardService;
import com.torrovik.mobileguard.service.NotificationService;

import unnamed.AntiTheftManager;
import unnamed.AppSettings;
import unnamed.BootHandler;
import unnamed.ObjectTracer;

/**
 * 开机启动广播接收器，接收系统开机广播消息， 接收到广播后，转启动守护服务
 * 
 */

public class BootReceiver extends BroadcastReceiver {
	
	private Context context;
	private AntiTheftManager interceptSettings;
	private static final int START_GUARD_SERVICE = 0;


	private Handler handler = new BootHandler(this);

	/**
	 * Returns the context saved by onReceive, or null if the enabled branch has not run yet on
	 * that receiver.
	 */
	public static Context getContext(BootReceiver receiver) {
		return receiver.context;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		NetHarassEntryService.getInstance(context).setNetHeadSettingPhone(false);
        	if (AppSettings.getInstance().isBootStartEnabled()&& !AppSettings.getInstance().isExitAppFully()) {
                SecurityApplication.onBoot();
        		// The context is saved before the delayed message is posted, so getContext already
        		// returns it when that message is handled.
        		this.context = context;
        		// 启动守护进程
        		context.startService(new Intent(context, GuardService.class));
        		//启动notification 服务
           	    context.startService(new Intent(context,NotificationService.class));

        		interceptSettings = AntiTheftManager.getInstance(context);
				if (interceptSettings.isSwitchOn()) {
					// START_GUARD_SERVICE (0) is delivered to BootHandler 15000 ms, or 15 seconds,
					// after this broadcast.
					handler.sendEmptyMessageDelayed(START_GUARD_SERVICE,15000);
				}
				String event="boot getLockScreenStatus:"+interceptSettings.isLockScreen();
				ObjectTracer.flushTraces();
				if(interceptSettings.isLockScreen()){
				SecurityApplication.startLockScreen();
				}
        	   }else{
        	   	   AppSettings.getInstance().setSystemBootNow(true);
                   SecurityApplication.onBoot();
				}
         
        

	}

}
