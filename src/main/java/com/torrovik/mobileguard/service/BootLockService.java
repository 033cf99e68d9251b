package com.torrovik.mobileguard.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.telephony.SmsManager;

import unnamed.AntiTheftManager;
import unnamed.AntiTheftMessages;
import unnamed.BootLockHandler;
import unnamed.BootLockResultReceiver;
import unnamed.BootLockRetryHandler;

/**
 * 开机后检查SIM卡：与绑定的卡不同时向安全手机发报警短信（未发出则每20秒重试），或锁定手机
 */
public class BootLockService extends Service {
	private static final String ACTION_SENT = "com.torrovik.mobileguard.action.BOOT_LOCK_SMS_SENT";
	/** 读不到IMSI时最多等几次，报警短信最多重发几次 */
	private static final int MAX_TRIES = 5;

	private AntiTheftManager settings;
	private String imsi;
	private int waitCount;
	private int sendCount;
	private int networkWaitCount;
	private BootLockHandler bootLockHandler;
	private BootLockRetryHandler retryHandler;
	private BootLockResultReceiver resultReceiver;

	@Override
	public void onCreate() {
		super.onCreate();
		settings = AntiTheftManager.getInstance(this);
		bootLockHandler = new BootLockHandler(this);
		retryHandler = new BootLockRetryHandler(this);
		resultReceiver = new BootLockResultReceiver(this);
		registerReceiver(resultReceiver, new IntentFilter(ACTION_SENT), Context.RECEIVER_NOT_EXPORTED);
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		bootLockHandler.sendEmptyMessage(0);
	}

	@Override
	public void onDestroy() {
		bootLockHandler.removeCallbacksAndMessages(null);
		retryHandler.removeCallbacksAndMessages(null);
		unregisterReceiver(resultReceiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/** 向安全手机发送换卡报警短信，发送结果由 BootLockResultReceiver 接收 */
	public void sendAlert(String newImsi) {
		sendCount++;
		PendingIntent sent = PendingIntent.getBroadcast(this, 0, new Intent(ACTION_SENT).setPackage(getPackageName()),
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		SmsManager.getDefault().sendTextMessage(settings.getHelperNumber(), null,
				new AntiTheftMessages(this).getSimChangedAlert(newImsi), sent, null);
	}

	public static Context getContext(BootLockService s) {
		return s;
	}

	public static void setImsi(BootLockService s, String imsi) {
		s.imsi = imsi;
	}

	public static String getImsi(BootLockService s) {
		return s.imsi;
	}

	/** 设置防盗时绑定的卡 */
	public static String getLastImsi(BootLockService s) {
		return s.settings.getSim();
	}

	public static BootLockService getSmsSender(BootLockService s) {
		return s;
	}

	/** 换卡锁机开启时锁定手机 */
	public static void lockDevice(BootLockService s) {
		if (s.settings.isSimLock()) {
			s.settings.lockScreen();
		}
	}

	public static boolean isBootLockDone(BootLockService s) {
		return s.waitCount >= MAX_TRIES;
	}

	public static void resetBootLockState(BootLockService s) {
		s.waitCount++;
	}

	public static BootLockHandler getBootLockHandler(BootLockService s) {
		return s.bootLockHandler;
	}

	/** 报警短信已重发够次数，不再重试 */
	public static boolean isBootLockPending(BootLockService s) {
		return s.sendCount >= MAX_TRIES;
	}

	public static BootLockRetryHandler getRetryHandler(BootLockService s) {
		return s.retryHandler;
	}

	public static boolean isRetryFinished(BootLockService s) {
		return s.networkWaitCount >= MAX_TRIES;
	}

	public static void prepareRetry(BootLockService s) {
		s.networkWaitCount++;
	}

	/** 有网络了：重新检查并重发报警短信 */
	public static void clearBootLockState(BootLockService s) {
		s.networkWaitCount = 0;
		s.bootLockHandler.sendEmptyMessage(0);
	}
}
