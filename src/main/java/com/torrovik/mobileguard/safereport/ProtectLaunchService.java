package com.torrovik.mobileguard.safereport;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;

import com.torrovik.mobileguard.protect.dal.RunningRecordDal;
import com.torrovik.mobileguard.protect.entity.RunningRecordEntry;

import unnamed.ForegroundChangeReceiver;
import unnamed.ForegroundMonitorThread;
import unnamed.ForegroundStopReceiver;
import unnamed.PermissionDescriptions;

/**
 * 记录前台程序的运行时段，供安全报告的启动统计使用
 */
public class ProtectLaunchService extends Service {
	public boolean monitoring;
	public RunningRecordEntry currentRecord = new RunningRecordEntry();
	private ActivityManager activityManager;
	private String currentPackage = "";
	private String recordPackage;
	private long startTime;
	private long endTime;
	private ForegroundChangeReceiver changeReceiver;
	private ForegroundStopReceiver stopReceiver;

	@Override
	public void onCreate() {
		super.onCreate();
		activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		// 亮屏时记下前台程序，灭屏时停止监控
		changeReceiver = new ForegroundChangeReceiver(this, (byte) 0);
		registerReceiver(changeReceiver, new IntentFilter(Intent.ACTION_SCREEN_ON));
		stopReceiver = new ForegroundStopReceiver(this, (byte) 0);
		registerReceiver(stopReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (!monitoring) {
			new ForegroundMonitorThread(this).start();
		}
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		monitoring = false;
		unregisterReceiver(changeReceiver);
		unregisterReceiver(stopReceiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	public static ActivityManager getActivityManager(ProtectLaunchService service) {
		return service.activityManager;
	}

	public static String getCurrentPackage(ProtectLaunchService service) {
		return service.currentPackage;
	}

	public static void setCurrentPackage(ProtectLaunchService service, String packageName) {
		service.currentPackage = packageName;
	}

	public static void setStartTime(ProtectLaunchService service, long time) {
		service.startTime = time;
	}

	public static void setEndTime(ProtectLaunchService service, long time) {
		service.endTime = time;
	}

	public static void setRecordPackage(ProtectLaunchService service, String packageName) {
		service.recordPackage = packageName;
	}

	/**
	 * 亮屏后重新开始监控
	 */
	public static void updateForeground(ProtectLaunchService service) {
		if (!service.monitoring) {
			new ForegroundMonitorThread(service).start();
		}
	}

	/**
	 * 前台程序切换：结束并保存上一段记录，为新的前台程序开始一段记录
	 */
	public static void onPackageChanged(ProtectLaunchService service) {
		RunningRecordEntry last = service.currentRecord;
		if (service.recordPackage != null) {
			last.endTime = service.endTime;
			RunningRecordDal.getInstance(service).insert(last);
		}
		RunningRecordEntry record = new RunningRecordEntry();
		record.pacageName = service.currentPackage;
		record.startTime = service.startTime;
		try {
			PackageManager pm = service.getPackageManager();
			PackageInfo info = pm.getPackageInfo(service.currentPackage, 0);
			record.uid = info.applicationInfo.uid;
			record.appName = info.applicationInfo.loadLabel(pm).toString();
			record.versionName = info.versionName;
			// 权限说明，供启动报告展开显示（以“。”分隔）
			String[] requested = pm.getPackageInfo(service.currentPackage, PackageManager.GET_PERMISSIONS).requestedPermissions;
			StringBuilder permissions = new StringBuilder();
			for (int i = 0; requested != null && i < requested.length; i++) {
				String description = PermissionDescriptions.getDescription(requested[i]);
				if (description != null) permissions.append(description);
			}
			record.permissions = permissions.toString();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		service.currentRecord = record;
	}
}
