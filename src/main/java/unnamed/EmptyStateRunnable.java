/*
 * Shows the empty view and hides the list only when the activity's app list is empty; otherwise
 * nothing changes.
 */
package unnamed;

import com.torrovik.mobileguard.rubbish.WhileAppListActivity;

public final class EmptyStateRunnable implements Runnable {
	final WhileAppListActivity activity;
	public EmptyStateRunnable(WhileAppListActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		if (WhileAppListActivity.getApps(activity).size() == 0) {
			// 0 is View.VISIBLE; the 8 below is View.GONE.
			WhileAppListActivity.getEmptyView(activity).setVisibility(0);
			
			WhileAppListActivity.getListView(activity).setVisibility(8);
		}
	}
}
