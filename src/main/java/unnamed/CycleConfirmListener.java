package unnamed;

import android.content.Intent;
import android.view.View;

import com.torrovik.mobileguard.home.BackupSettingsActivity;
import com.torrovik.mobileguard.service.NotificationService;

/**
 * 周期选择确定：保存所选周期，让通知服务按新周期重排自动备份
 */
public final class CycleConfirmListener implements View.OnClickListener {
	final BackupSettingsActivity activity;

	public CycleConfirmListener(BackupSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		int position = BackupSettingsActivity.getCycleDialog(activity).getCheckedItemPosition();
		if (position >= 0) {
			BackupSettingsActivity.getSettings(activity).putInt("auto_backup_cycle", Integer.valueOf(position));
			Intent intent = new Intent(activity, NotificationService.class);
			intent.setAction(NotificationService.autoBackupAction);
			activity.startService(intent);
		}
		BackupSettingsActivity.getCycleDialog(activity).dismiss();
	}
}
