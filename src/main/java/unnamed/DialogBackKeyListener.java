/*
 * Clears the shared time-picker-showing flag on the first Back press, ignoring key repeats. It
 * returns false so the dialog still handles the key as usual.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.torrovik.mobileguard.harass.net.NetHeadFirstActivity;

public final class DialogBackKeyListener implements DialogInterface.OnKeyListener {

	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			NetHeadFirstActivity.timePickerShowing = false;
		}

		return false;
	}
}
