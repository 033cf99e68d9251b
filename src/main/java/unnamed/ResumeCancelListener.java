package unnamed;

import android.view.View;

import com.torrovik.mobileguard.home.BackupSettingsActivity;

/**
 * 恢复对话框按钮：关闭对话框
 */
public final class ResumeCancelListener implements View.OnClickListener {
	final BackupSettingsActivity activity;

	public ResumeCancelListener(BackupSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		BackupSettingsActivity.getResumeDialog(activity).dismiss();
	}
}
