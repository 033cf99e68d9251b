package com.torrovik.mobileguard.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.PermissionInfo;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.protect.dal.InstallRecordDal;
import com.torrovik.mobileguard.protect.dal.VirusRecordDal;
import com.torrovik.mobileguard.protect.entity.InstallRecordEntry;
import com.torrovik.mobileguard.protect.entity.VirusRecordEntry;
import com.torrovik.mobileguard.security.DialogActivity;
import com.torrovik.mobileguard.security.EScanConfig;
import com.torrovik.mobileguard.security.EScanListener;
import com.torrovik.mobileguard.security.EScanManager;
import com.torrovik.mobileguard.security.PyActivity;
import com.torrovik.mobileguard.security.dal.InstallAppDal;
import com.torrovik.mobileguard.security.entry.InstallAppEntry;
import com.torrovik.mobileguard.security.entry.PyEntry;
import com.torrovik.mobileguard.tmsecure.module.permission.PermissionManager;
import com.torrovik.mobileguard.tmsecure.module.permission.PermissionTableItem;
import com.torrovik.mobileguard.toolkit.softManage.ui.SoftManagerApi;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import unnamed.AppFragment;
import unnamed.GameAccDao;
import unnamed.ObjectTracer;
import unnamed.PermissionDescriptions;
import unnamed.PermissionEntryBuilder;
import unnamed.PermissionInitTask2;
import unnamed.PermissionRemoveTask;

public class PackageService extends Service implements EScanListener {
	private String packageName;
	private String appName;
	private ApplicationInfo mAppInfo;
	private SoftManagerApi softManagerApi;
	private ArrayList<InstallRecordEntry> list;
	private String notifyTitle;
	private String notifyContent;
	int virusFlag;
	private Notification mNotification = null;
	private EScanManager manager;
	private NotificationManager nm;
	private EScanConfig config;

	private SharedPreferences prefs = null;
	public static String evDataKey = "evdata";

	InstallRecordDal dal;
	InstallRecordEntry entry;
	private PackageManager pkgManager;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCloudScan() {
	}

	@Override
	public void onPackageScanProgress(int total, InstallAppEntry entry) {
		this.virusFlag = entry.virus_Flag;
	}

	@Override
	public void onScanFinished(boolean onlyCloudScan,
			List<InstallAppEntry> resultlist) {
		for (Iterator<InstallAppEntry> iter = resultlist.iterator(); iter
				.hasNext();) {

			InstallAppEntry installAppEntry = iter.next();

			virusFlag = installAppEntry.virus_Flag;

			String scanMessage = PackageService.class.getSimpleName()
					+ "---onScanFinished:" + virusFlag;

			ObjectTracer.resumeTraces();
		}
		if ((this.virusFlag != 3) && (this.virusFlag != 4)) {
			PyEntry en = null;
			try {
				en = PermissionEntryBuilder.buildPermissionEntry(this,
						this.packageName);
			} catch (NameNotFoundException e1) {
				e1.printStackTrace();
				return;
			}
			nm.cancel(1223);
			notifyTitle = getString(R.string.cmcc_warm).toString();

			RemoteViews remoteViews = new RemoteViews(getPackageName(),
					R.layout.activity_scan_notification);// 实例化自定义布局
			remoteViews.setImageViewResource(R.id.app_scan_icon,
					R.drawable.logook);
			remoteViews.setTextViewText(R.id.app_scan_appname, notifyTitle);

			switch (this.virusFlag) {
			case 0:
				notifyContent = getString(R.string.white, appName);

				mNotification = new Notification(R.drawable.logooksmall,
						notifyTitle, System.currentTimeMillis());
				break;
			case 1:
				if (en.pynum > 0) {
					notifyContent = getString(
							R.string.phonevrius_normal_notion_content, appName,
							en.pynum);
				} else {
					notifyContent = getString(
							R.string.phonevrius_normal_notion_content1, appName);
				}

				mNotification = new Notification(R.drawable.logooksmall,
						notifyTitle, System.currentTimeMillis());
				break;
			case 2:
				notifyContent = getString(R.string.impostor, appName);
				mNotification = new Notification(R.drawable.logo_impostor,
						notifyTitle, System.currentTimeMillis());
				remoteViews.setImageViewResource(R.id.app_scan_icon,
						R.drawable.logo_impostor);
			}

			if (mNotification == null)
				mNotification = new Notification(R.drawable.logooksmall,
						notifyTitle, System.currentTimeMillis());

			remoteViews.setTextViewText(R.id.app_scan_mem, notifyContent);

			mNotification.contentView = remoteViews;
			mNotification.flags |= 16;

			String jiangsu = "江苏 en.pynum:" + en.pynum;
			ObjectTracer.clearTraces();

			Intent intent = null;
			if (en.pynum > 0) {
				intent = new Intent(getApplicationContext(), PyActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				this.config.setAppInstallCurrentPackage(this.packageName);
				PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
						intent, 0);

				mNotification.contentIntent = contentIntent;
				nm.notify(1222, this.mNotification);
				recordInstalledApp(this.packageName);
			} else {
				intent = new Intent();
			}

			if (en.pynum <= 0) {
				PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
						intent, PendingIntent.FLAG_IMMUTABLE);

				this.mNotification.contentIntent = contentIntent;
				nm.notify(1223, this.mNotification);
				recordInstalledApp(this.packageName);
			}

			try {
				getPkgSizeInfo();
			} catch (Exception e) {
				e.printStackTrace();
				dal.insert(entry);
			}
		} else {
			recordVirusCount(appName, packageName);
			config.setAppInstallVirusCurrentPackage(this.packageName);
			config.setAppInstallVirusCurrentName(appName);
			Intent intent = new Intent(this, DialogActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
	}

	private void recordVirusCount(String appName2, String packageName2) {
		VirusRecordDal virusRecordDal = VirusRecordDal
				.getInstance(this.getApplicationContext());
		VirusRecordEntry virusEntry = new VirusRecordEntry();
		virusEntry.timestamp = System.currentTimeMillis();
		virusEntry.appName = appName2;
		virusEntry.packageName = packageName2;
		virusEntry.virus_scan_record_id = -1;
		virusRecordDal.insertVirusRecord(virusEntry);
	}

	@Override
	public void onSDCardScan() {
	}

	@Override
	public void onSdcardScanProgress(InstallAppEntry entry) {
		this.virusFlag = entry.virus_Flag;
	}

	@Override
	public void onInitialize() {
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent == null)
			return START_NOT_STICKY;
		this.entry = new InstallRecordEntry();
		this.dal = InstallRecordDal.getInstance(getApplicationContext());
		this.list = new ArrayList<InstallRecordEntry>();
		if (intent != null) {
			this.manager = EScanManager.getInstance(getApplicationContext());
			this.packageName = intent.getStringExtra("packageName");
			Boolean flag = Boolean
					.valueOf(intent.getBooleanExtra("flag", true));
			this.packageName = this.packageName.replaceAll("package:", "");
			softManagerApi = new SoftManagerApi(PackageService.this, null);
			nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			pkgManager = getApplicationContext().getPackageManager();

			if (flag) {
				AppFragment.pendingApps.add(softManagerApi
						.getAppEntry(this.packageName));
				AppFragment.loadingFresh = false;

				this.config = EScanConfig.getInstance();
				try {
					this.mAppInfo = getApplicationContext()
							.getPackageManager().getApplicationInfo(
									this.packageName, 128);
				} catch (NameNotFoundException e) {
					e.printStackTrace();
					stopSelf();
					return START_NOT_STICKY;
				}

				this.appName = getApplicationContext().getPackageManager()
						.getApplicationLabel(this.mAppInfo).toString();

				if (EScanConfig.getInstance().getAppInstallMonitoring()) {
					this.manager.getAppScanResult(this.mAppInfo, this);
				}
				new Thread(new PermissionInitTask2(this)).start();

			} else {
				GameAccDao.getInstance(this).delete(this.packageName);
				InstallAppDal.getInstance(this).removePackage(this.packageName);
				this.manager.removeFromScanList(this.packageName);
				nm.cancel(1222);
				nm.cancel(1223);

				// 应用卸载时（单条记录）,本地权限库权限规则移除
				new Thread(new PermissionRemoveTask(this)).start();
			}
		}
		stopSelf();
		return super.onStartCommand(intent, flags, startId);
	}

	private void recordInstalledApp(String packageName2) {
		Log.d("GuardDev", "有安装的软件进入到插入数据了");
		PackageManager pkgManager = getPackageManager();
		long time = Calendar.getInstance().getTimeInMillis();
		entry = new InstallRecordEntry();
		entry.timestamp = time;

		try {
			PackageInfo pkgInfo = pkgManager.getPackageInfo(packageName2,
					PackageManager.GET_META_DATA);
			String appName = pkgManager.getApplicationLabel(
					pkgInfo.applicationInfo).toString();
			entry.appName = appName;
			entry.packageName = packageName2;

		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}

		entry.permissions = getRequestedPermissions(packageName2, pkgManager);

		try {
			PackageInfo ainfo = pkgManager.getPackageInfo(packageName2, 0);
			entry.versionName = ainfo.versionName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}

		Log.d("GuardDev", "有安装的软件进入到插入数据获取数据内容+" + entry.packageName);

	}

	public static String getRequestedPermissions(String packageName,
			PackageManager pm) {
		String permissinonDes = "";
		try {
			PackageInfo packageInfo = pm.getPackageInfo(packageName,
					4096);
			String[] permissions = packageInfo.requestedPermissions;
			StringBuffer buffer = new StringBuffer();
			if (permissions == null) {
				permissions = new String[0];
			}
			for (String permission : permissions) {
				try {
					PermissionInfo permissionInfo = pm.getPermissionInfo(
							permission, 0);
					if (permissionInfo != null) {
						String description = PermissionDescriptions
								.getDescription(permission);
						if (description != null) {
							buffer.append(description);
						}
					}
				} catch (NameNotFoundException ex) {
				}
			}
			permissinonDes = buffer.toString();
		} catch (NameNotFoundException e1) {
			e1.printStackTrace();
		}
		return permissinonDes;
	}

	public static void grantPermissionTable(PermissionManager mPermManager,
			PermissionTableItem permissionTableItem) {
		for (int i = 0; i < permissionTableItem.mRids.length; ++i) {
			switch (i) {
			case 1:
			case 2:
			case 3:
			case 4:
			case 7:
			case 8:
			case 12:
				if (permissionTableItem.mRids[i] == 65535)
					continue;
				if (i == 7) {
					mPermManager.updatePermissionTable(
							permissionTableItem.mUid, 8, 2);
					permissionTableItem.mRids[8] = 2;
					mPermManager.updatePermissionTable(permissionTableItem);
				}
				mPermManager.updatePermissionTable(permissionTableItem.mUid, i,
						2);

				permissionTableItem.mRids[i] = 2;
			case 5:
			case 6:
			case 9:
			case 10:
			case 11:
			}
		}

		mPermManager.updatePermissionTable(permissionTableItem);
	}

	@Override
	public void onCloudScanError(int errorCode, String description) {
	}

	private void getPkgSizeInfo() throws Exception {
		String pkgName = this.packageName;
		if (pkgName == null) {
			return;
		}
		PackageManager pm = getApplicationContext().getPackageManager();
		try {
			Method mGetPackageSizeInfoMethod = pm.getClass().getMethod(
					"getPackageSizeInfo",
					new Class[] { String.class,
							IPackageStatsObserver.class });
			mGetPackageSizeInfoMethod.setAccessible(true);
			synchronized (this.entry) {
				mGetPackageSizeInfoMethod.invoke(pm, new Object[] { pkgName,
						new PackageService$PkgSizeObserver(this, this.entry) });

				this.entry.wait(15000L);
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	public static PackageManager getPkgManager(PackageService packageservice) {
		return packageservice.pkgManager;
	}

	public static String getInstalledPackage(PackageService packageservice) {
		return packageservice.packageName;
	}
}
