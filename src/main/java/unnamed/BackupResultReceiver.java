package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torrovik.mobileguard.home.BackupSettingsActivity;

/**
 * 立即备份的结果：提示成功或失败，注销自己，允许再次备份
 */
public final class BackupResultReceiver extends BroadcastReceiver {
	final BackupSettingsActivity activity;

	public BackupResultReceiver(BackupSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if ("backup_success".equals(intent.getAction()))
			activity.onBackupCompleted();
		else
			activity.onBackupError();
		activity.unregisterReceiver(this);
		BackupSettingsActivity.resetBackupRunning(activity);
	}
}
