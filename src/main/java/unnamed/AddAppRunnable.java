/*
 * Appends one AppItem to the activity's app list, hands that list to the adapter, then notifies
 * the adapter so the new row is drawn.
 */
package unnamed;

import com.torrovik.mobileguard.rubbish.WhileAppListActivity;

public final class AddAppRunnable implements Runnable {
	private final AppItem app;
	final WhileAppListActivity activity;
	public AddAppRunnable(WhileAppListActivity activity, AppItem app) {
		this.activity = activity;
		this.app = app;
	}

	public final void run() {
		WhileAppListActivity.getApps(activity).add(this.app);
		WhileAppListActivity.getAdapter(activity).setItems(WhileAppListActivity.getApps(activity));
		WhileAppListActivity.getAdapter(activity).notifyDataSetChanged();
	}
}
