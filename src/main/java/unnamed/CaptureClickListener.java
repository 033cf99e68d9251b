/*
 * Opens the capture tool screen from the home toolbox dialog and then closes that dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torrovik.mobileguard.home.MainActivity;
import com.torrovik.mobileguard.toolkit.CaptureActivity;

public final class CaptureClickListener implements View.OnClickListener {
	
	final MainActivity activity;
	
	public CaptureClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, CaptureActivity.class);
		activity.startActivity(intent);
		// The dialog is dismissed after the start call, so the toolbox is gone when the user comes
		// back.
		activity.toolKitDialog.dismiss();
	}
}
