/*
 * Opens the software manager screen from the home toolbox dialog, then dismisses the dialog so it
 * is gone on return.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torrovik.mobileguard.home.MainActivity;
import com.torrovik.mobileguard.toolkit.softManage.ui.SoftManagersActivity;

public final class SoftManageClickListener implements View.OnClickListener {
	final MainActivity activity;
	
	public SoftManageClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, SoftManagersActivity.class);
		this.activity.startActivity(intent);
		activity.toolKitDialog.dismiss();
	}
}
