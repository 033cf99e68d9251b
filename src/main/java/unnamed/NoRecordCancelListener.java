package unnamed;

import android.view.View;

import com.torrovik.mobileguard.home.BackupSettingsActivity;

/**
 * 恢复对话框按钮：关闭对话框
 */
public final class NoRecordCancelListener implements View.OnClickListener {
	final BackupSettingsActivity activity;

	public NoRecordCancelListener(BackupSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		BackupSettingsActivity.getResumeDialog(activity).dismiss();
	}
}
