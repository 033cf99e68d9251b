package unnamed;

import android.view.View;

import com.torrovik.mobileguard.home.BackupSettingsActivity;

/**
 * 周期选择取消：关闭对话框
 */
public final class CycleCancelListener implements View.OnClickListener {
	final BackupSettingsActivity activity;

	public CycleCancelListener(BackupSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		BackupSettingsActivity.getCycleDialog(activity).dismiss();
	}
}
