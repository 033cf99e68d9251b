/*
 * Opens the flash ring screen from the home toolbox dialog, then dismisses the dialog so it is
 * gone on return.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torrovik.mobileguard.home.MainActivity;
import com.torrovik.mobileguard.toolkit.flashRing.FlashRingActivity;

public final class FlashRingClickListener implements View.OnClickListener {
	final MainActivity activity;

	public FlashRingClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = null;
		intent = new Intent(activity, FlashRingActivity.class);
		this.activity.startActivity(intent);
		activity.toolKitDialog.dismiss();
	}
}
