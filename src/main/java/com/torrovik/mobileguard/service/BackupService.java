package com.torrovik.mobileguard.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.torrovik.mobileguard.TAApplication;
import com.torrovik.mobileguard.home.entry.IBackupListener;

import unnamed.BackupManager;

/**
 * 数据备份服务：立即备份（database_backup_command）与定时自动备份（database_backup_command_cycle），
 * 完成后广播 backup_success 或 backup_fail
 */
public class BackupService extends Service implements IBackupListener {
	private boolean cycle;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		String action = intent == null ? null : intent.getAction();
		if ("database_backup_command".equals(action) || "database_backup_command_cycle".equals(action)) {
			cycle = "database_backup_command_cycle".equals(action);
			BackupManager.getInstance(this).backup(this, false);
		}
		return START_NOT_STICKY;
	}

	@Override
	public void onBackupCompleted() {
		if (cycle)
			TAApplication.getInstance().getPreferenceStore().putLong("last_backup_time", System.currentTimeMillis());
		sendBroadcast(new Intent("backup_success"));
		stopSelf();
	}

	@Override
	public void onBackupError() {
		sendBroadcast(new Intent("backup_fail"));
		stopSelf();
	}

	@Override
	public void onResumeCompleted() {
	}

	@Override
	public void onResumeError() {
	}
}
