package com.torrovik.mobileguard.optimize.module.imple;

import android.app.ActivityManager;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Debug;
import android.os.Process;
import android.os.storage.StorageManager;

import java.io.File;
import java.util.HashSet;
import java.util.List;

import unnamed.AppCacheInfo;
import unnamed.AppItem;
import unnamed.AppLoadListener;
import unnamed.AppUtils;
import unnamed.CacheCallback;
import unnamed.ProgressListener;

/**
 * 优化引擎：读取正在运行的应用与缓存，结束进程，清理缓存
 */
public final class RuningAppImple {
	/** 第一个创建的实例，其 state 由各扫描任务共用 */
	public static RuningAppImple instance;

	/** 1扫描2暂停 */
	public int state = 1;

	private Context context;

	public RuningAppImple(Context ctx) {
		context = ctx.getApplicationContext();
		if (instance == null) {
			instance = this;
		}
	}

	/**
	 * 正在运行的应用（白名单中的除外），每个应用回调一次 onAppLoaded，cacheType 带进程号，cacheSize 为占用内存
	 */
	public void loadRunningApps(Context ctx, AppLoadListener listener) {
		ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
		PackageManager pm = ctx.getPackageManager();
		List<String> whiteList = AppUtils.readWhiteList(ctx);
		HashSet<String> seen = new HashSet<String>();
		List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
		if (processes != null) {
			for (ActivityManager.RunningAppProcessInfo process : processes) {
				if (instance.state == 2) {
					break;
				}
				String[] pkgs = process.pkgList != null ? process.pkgList : new String[] { process.processName };
				for (String pkg : pkgs) {
					if (pkg == null || whiteList.contains(pkg) || !seen.add(pkg)) {
						continue;
					}
					AppCacheInfo info = new AppCacheInfo();
					info.mPackageName = pkg;
					info.cacheType = process.pid;
					info.mAppName = pkg;
					try {
						ApplicationInfo appInfo = pm.getApplicationInfo(pkg, 0);
						info.mAppName = pm.getApplicationLabel(appInfo).toString();
						info.mIcon = pm.getApplicationIcon(appInfo);
					} catch (PackageManager.NameNotFoundException e) {
						info.mIcon = pm.getDefaultActivityIcon();
					}
					Debug.MemoryInfo[] mem = am.getProcessMemoryInfo(new int[] { process.pid });
					if (mem != null && mem.length > 0 && mem[0] != null) {
						info.cacheSize = mem[0].getTotalPss() * 1024L;
					}
					listener.onAppLoaded(info);
				}
			}
		}
		listener.onBatchReady();
		listener.onDone();
	}

	/**
	 * 各应用的缓存，大小来自 StorageStatsManager（本应用自己量缓存目录），有缓存的应用回调 onCacheFound
	 */
	public void scanCache(Context ctx, CacheCallback callback) {
		PackageManager pm = ctx.getPackageManager();
		StorageStatsManager ssm = (StorageStatsManager) ctx.getSystemService(Context.STORAGE_STATS_SERVICE);
		for (ApplicationInfo appInfo : pm.getInstalledApplications(0)) {
			if (instance.state == 2) {
				break;
			}
			long size = 0;
			if (appInfo.packageName.equals(ctx.getPackageName())) {
				size = sizeOf(ctx.getCacheDir()) + sizeOf(ctx.getExternalCacheDir());
			} else {
				try {
					size = ssm.queryStatsForPackage(StorageManager.UUID_DEFAULT, appInfo.packageName, Process.myUserHandle()).getCacheBytes();
				} catch (Exception e) {
					// 无权读取其他应用的存储信息
				}
			}
			if (size > 0) {
				AppCacheInfo info = new AppCacheInfo();
				info.mPackageName = appInfo.packageName;
				info.mAppName = pm.getApplicationLabel(appInfo).toString();
				info.mIcon = pm.getApplicationIcon(appInfo);
				info.cacheSize = size;
				callback.onCacheFound(info);
			}
		}
		callback.onFinish();
	}

	/**
	 * 结束列表中各应用的后台进程，每个报告其占用的内存
	 */
	public void cleanApps(Context ctx, List apps, ProgressListener listener, int processType) {
		ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
		if (apps != null) {
			for (Object o : apps) {
				AppItem app = (AppItem) o;
				if (app.packageName == null || app.packageName.equals(ctx.getPackageName())) {
					continue;
				}
				am.killBackgroundProcesses(app.packageName);
				listener.onProgress(app.size);
			}
		}
		listener.onComplete();
	}

	/**
	 * 清理缓存：系统只允许删除本应用的缓存目录
	 */
	public void clearCache(Context ctx, ProgressListener listener) {
		long freed = delete(ctx.getCacheDir(), false) + delete(ctx.getExternalCacheDir(), false);
		listener.onProgress(freed);
		listener.onComplete();
	}

	private static long sizeOf(File file) {
		if (file == null || !file.exists()) {
			return 0;
		}
		if (file.isFile()) {
			return file.length();
		}
		long size = 0;
		File[] files = file.listFiles();
		if (files != null) {
			for (File f : files) {
				size += sizeOf(f);
			}
		}
		return size;
	}

	private static long delete(File file, boolean self) {
		if (file == null || !file.exists()) {
			return 0;
		}
		long freed = 0;
		File[] files = file.listFiles();
		if (files != null) {
			for (File f : files) {
				freed += delete(f, true);
			}
		}
		if (self) {
			long len = file.isFile() ? file.length() : 0;
			if (file.delete()) {
				freed += len;
			}
		}
		return freed;
	}
}
