/*
 * Runnable that gives the activity a fresh AppUtils and prepares its app list, then loads user
 * apps, with the activity as both context and receiver.
 */
package unnamed;

import com.torrovik.mobileguard.rubbish.WhileAddAppListActivity;

public final class AddAppListInitTask implements Runnable {
	final WhileAddAppListActivity activity;

	public AddAppListInitTask(WhileAddAppListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		WhileAddAppListActivity.setAppUtils(activity, new AppUtils());
		WhileAddAppListActivity.initAppList(activity);
		AppUtils.getUserApps(activity, activity);
	}
}
