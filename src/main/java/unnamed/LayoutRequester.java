package unnamed;

import com.torrovik.mobileguard.support.HorizontalListView;

// Requests a new layout pass of the list view.
public final class LayoutRequester implements Runnable {
	public LayoutRequester(HorizontalListView horizontallistview) {
		listView = horizontallistview;
	}

	/**
	 * Lets a layout pass be deferred by posting this runnable instead of calling requestLayout
	 * directly.
	 */
	public final void run() {
		listView.requestLayout();
	}

	final HorizontalListView listView;
}
