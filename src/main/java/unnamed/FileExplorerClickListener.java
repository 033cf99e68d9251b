/*
 * Opens the file explorer tab screen from the home toolbox dialog and then dismisses the dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torrovik.mobileguard.home.MainActivity;
import com.torrovik.mobileguard.toolkit.fileExplorer.FileExplorerTabActivity;

public final class FileExplorerClickListener implements View.OnClickListener {
	final MainActivity activity;
	
	public FileExplorerClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = null;
		intent = new Intent(activity, FileExplorerTabActivity.class);
		this.activity.startActivity(intent);
		// The dialog is dismissed only after the new screen has been requested.
		activity.toolKitDialog.dismiss();
	}
}
