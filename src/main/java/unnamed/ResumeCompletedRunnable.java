package unnamed;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.torrovik.mobileguard.home.BackupSettingsActivity;

/**
 * 恢复完成：关闭进度框并提示
 */
public final class ResumeCompletedRunnable implements Runnable {
	final BackupSettingsActivity activity;

	public ResumeCompletedRunnable(BackupSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		ProgressDialog progressDialog = BackupSettingsActivity.getProgressDialog(activity);
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
		Toast.makeText(activity, "恢复成功", Toast.LENGTH_SHORT).show();
	}
}
