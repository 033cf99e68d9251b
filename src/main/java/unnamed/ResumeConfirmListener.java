package unnamed;

import android.view.View;

import com.torrovik.mobileguard.home.BackupSettingsActivity;

import java.util.List;

/**
 * 恢复确定：把所选的备份恢复到数据库
 */
public final class ResumeConfirmListener implements View.OnClickListener {
	final BackupSettingsActivity activity;
	private final List<BackupRecord> records;

	public ResumeConfirmListener(BackupSettingsActivity activity, List<BackupRecord> records) {
		this.activity = activity;
		this.records = records;
	}

	@Override
	public final void onClick(View v) {
		int position = BackupSettingsActivity.getResumeDialog(activity).getCheckedItemPosition();
		if (position >= 0 && position < records.size()) {
			BackupSettingsActivity.getProgressDialog(activity).show();
			BackupSettingsActivity.getBackupManager(activity).restore(String.valueOf(records.get(position).timestamp), activity);
		}
		BackupSettingsActivity.getResumeDialog(activity).dismiss();
	}
}
