package com.torrovik.mobileguard.optimize.module.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.ApkFileScanner;
import unnamed.CacheInfoQuery;
import unnamed.ScanExecutor;

/**
 * 应用卸载后清理其残留：已知的缓存目录与存储卡上的安装包
 */
public class PackageReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (!Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())
				|| intent.getBooleanExtra(Intent.EXTRA_REPLACING, false) || intent.getData() == null) {
			return;
		}
		String packageName = intent.getData().getSchemeSpecificPart();
		Context appContext = context.getApplicationContext();
		ScanExecutor.getInstance();
		ScanExecutor.executor.submit(new CacheInfoQuery(this, appContext, packageName));
		ScanExecutor.executor.submit(new ApkFileScanner(this, packageName, appContext));
	}
}
