/*
 * Builds the add screen's adapter from the activity's loaded entries and its dao, attaches it to
 * the list view, then shows the list and hides the loading view; passing the dao keeps the add
 * buttons visible.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.toolkit.gameacc.GameAccAddActivity;

public final class InitAdapterRunnable implements Runnable {
	final GameAccAddActivity activity;

	public InitAdapterRunnable(GameAccAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		GameAccAddActivity.setAdapter(activity, new GameAccAdapter(activity,
				GameAccAddActivity.getEntries(activity),
				GameAccAddActivity.getDao(activity)));
		GameAccAddActivity.getListView(activity).setAdapter(
				GameAccAddActivity.getAdapter(activity));
		GameAccAddActivity.getListView(activity).setVisibility(View.VISIBLE);
		GameAccAddActivity.getLoadingView(activity).setVisibility(View.GONE);
	}
}
