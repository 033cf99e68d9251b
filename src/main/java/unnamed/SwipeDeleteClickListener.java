/*
 * Handles a click on the swipe list's delete button: when a remove listener is set, it removes the
 * selected position and closes the popup; when none is set, the click does nothing.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.toolkit.gameacc.SwipeListView;

public final class SwipeDeleteClickListener implements View.OnClickListener {
	final SwipeListView view;

	public SwipeDeleteClickListener(SwipeListView swipeListView) {
		view = swipeListView;
	}

	@Override
	public final void onClick(View v) {
		if (SwipeListView.getRemoveListener(view) != null) {
			SwipeListView.getRemoveListener(view).remove(
					SwipeListView.getSelectedPosition(view));
			SwipeListView.getPopupWindow(view).dismiss();
		}
	}
}
