/*
 * Runnable that appends one AppItem to the activity's added-item list, gives that list to the
 * adapter and redraws it.
 */
package unnamed;

import com.torrovik.mobileguard.rubbish.WhileAddAppListActivity;

public final class AddAppItemTask implements Runnable {
	final WhileAddAppListActivity activity;

	private final AppItem item;

	public AddAppItemTask(WhileAddAppListActivity activity, AppItem item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public final void run() {
		WhileAddAppListActivity.getAddedItems(activity).add(this.item);
		// The whole list is handed over again after each add, so the adapter holds every item
		// added so far.
		WhileAddAppListActivity.getAdapter(activity).setItems(
				WhileAddAppListActivity.getAddedItems(activity));
		WhileAddAppListActivity.getAdapter(activity).notifyDataSetChanged();
	}
}
