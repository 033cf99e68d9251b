/*
 * Closes its owner's popup when the menu key goes down while the popup is showing, and reports
 * that key as consumed; every other key or action passes through unhandled.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

final class PopupKeyListener implements View.OnKeyListener {

	final PopupListView owner;

	private PopupKeyListener(PopupListView owner) {
		this.owner = owner;
	}

	PopupKeyListener(PopupListView popupListView, byte ignored) {
		this(popupListView);
	}

	@Override
	public final boolean onKey(View v, int keyCode, KeyEvent event) {
		boolean flag;
		// Action 0 is KeyEvent.ACTION_DOWN, so the key-up of the same press is not consumed.
		if (keyCode != KeyEvent.KEYCODE_MENU
				|| !owner.popupWindow.isShowing()
				|| event.getAction() != 0) {
			flag = false;
		} else {
			flag = true;
			owner.popupWindow.dismiss();
		}
		return flag;
	}
}
