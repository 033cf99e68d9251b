/*
 * Dismiss listener for a popup list view's window; it keeps a reference to that view but does
 * nothing when the popup closes.
 */
package unnamed;

import android.widget.PopupWindow;

final class PopupDismissListener implements PopupWindow.OnDismissListener {

	final PopupListView owner;

	private PopupDismissListener(PopupListView owner) {
		this.owner = owner;
	}

	PopupDismissListener(PopupListView popupListView, byte ignored) {
		this(popupListView);
	}

	@Override
	public final void onDismiss() {

	}
}
