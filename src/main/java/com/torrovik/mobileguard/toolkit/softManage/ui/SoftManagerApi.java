package com.torrovik.mobileguard.toolkit.softManage.ui;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.format.Formatter;

import com.torrovik.mobileguard.toolkit.softManage.module.SoftEntry;

import unnamed.SoftEntryCallback;

/**
 * Builds SoftEntry rows: installed apps and APK files found on storage. Each entry goes to the
 * callback as it is made, onReset marks the end of a load.
 */
public class SoftManagerApi {
	private Context context;
	private PackageManager pm;
	public SoftEntryCallback callback;

	public SoftManagerApi(Context context, SoftEntryCallback callback) {
		this.context = context;
		this.pm = context.getPackageManager();
		this.callback = callback;
	}

	/** installed apps that are not system apps */
	public void loadInstalledApps() {
		List<PackageInfo> infos = pm.getInstalledPackages(0);
		for (PackageInfo info : infos) {
			if (info.applicationInfo == null || (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0)
				continue;
			if (callback != null)
				callback.onEntryAdded(toEntry(info));
		}
		if (callback != null)
			callback.onReset();
	}

	public void loadInstalledSoft() {
		loadInstalledApps();
	}

	/** looks for .apk files under dir, one entry per file */
	public void scanDirectory(Context ctx, File dir) {
		File[] files = dir.listFiles();
		if (files == null)
			return;
		for (File f : files) {
			if (f.isDirectory()) {
				scanDirectory(ctx, f);
			} else if (f.getName().toLowerCase().endsWith(".apk")) {
				SoftEntry entry = new SoftEntry();
				PackageInfo info = pm.getPackageArchiveInfo(f.getAbsolutePath(), 0);
				if (info != null) {
					entry.packageName = info.packageName;
					entry.versionName = info.versionName;
					if (info.applicationInfo != null) {
						info.applicationInfo.sourceDir = f.getAbsolutePath();
						info.applicationInfo.publicSourceDir = f.getAbsolutePath();
						entry.icon = info.applicationInfo.loadIcon(pm);
					}
				}
				entry.name = f.getName();
				entry.appName = entry.name;
				entry.description = f.getAbsolutePath();
				entry.sourceDir = f.getAbsolutePath();
				entry.size = f.length();
				entry.sizeText = Formatter.formatFileSize(ctx, entry.size);
				entry.installDate = new SimpleDateFormat("yyyyMMdd").format(new Date(f.lastModified()));
				if (callback != null)
					callback.onEntryAdded(entry);
			}
		}
	}

	/** the installed package's entry, null when it is not installed */
	public SoftEntry getSoftEntry(String packageName) {
		try {
			return toEntry(pm.getPackageInfo(packageName, 0));
		} catch (Exception e) {
			return null;
		}
	}

	public SoftEntry getAppEntry(String packageName) {
		return getSoftEntry(packageName);
	}

	private SoftEntry toEntry(PackageInfo info) {
		SoftEntry entry = new SoftEntry();
		ApplicationInfo app = info.applicationInfo;
		entry.packageName = info.packageName;
		entry.versionName = info.versionName;
		entry.name = app != null ? String.valueOf(app.loadLabel(pm)) : info.packageName;
		entry.appName = entry.name;
		entry.description = info.packageName;
		entry.icon = app != null ? app.loadIcon(pm) : null;
		entry.sourceDir = app != null ? app.sourceDir : null;
		if (entry.sourceDir != null)
			entry.size = new File(entry.sourceDir).length();
		entry.sizeText = Formatter.formatFileSize(context, entry.size);
		entry.installDate = new SimpleDateFormat("yyyyMMdd").format(new Date(info.firstInstallTime));
		return entry;
	}
}
