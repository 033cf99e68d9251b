/*
 * Loads the saved games in two steps. The background step reads package names from the database
 * and looks up one entry per name. The result step, on the main thread, stores the list in the
 * activity, wraps it in an adapter with no dao so no add buttons show, then swaps the loading view
 * for the list.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.torrovik.mobileguard.toolkit.gameacc.GameAccMainActivity;
import com.torrovik.mobileguard.toolkit.softManage.module.SoftEntry;
import com.torrovik.mobileguard.toolkit.softManage.ui.SoftManagerApi;

import java.util.ArrayList;
import java.util.List;

public final class LoadGameAccTask extends
		AsyncTask<Object, Object, ArrayList<SoftEntry>> {
	final GameAccMainActivity activity;

	public LoadGameAccTask(GameAccMainActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final ArrayList<SoftEntry> doInBackground(Object... params) {
		List<String> packNames = GameAccMainActivity.getDao(activity).getPackNames();
		SoftManagerApi softManagerApi = new SoftManagerApi(activity, null);
		ArrayList<SoftEntry> entries = new ArrayList<SoftEntry>();
		// An empty table returns the empty list at once, with no lookups.
		if (packNames.size() == 0) {
			return entries;
		}
		for (String name : packNames) {
			// Entries follow the database's row order, one per stored name, and each lookup result
			// is added as returned.
			entries.add(softManagerApi.getSoftEntry(name));
		}
		return entries;
	}

	@Override
	protected final void onPostExecute(ArrayList<SoftEntry> entries) {
		GameAccMainActivity.setEntries(activity, entries);
		GameAccMainActivity.setAdapter(activity, new GameAccAdapter(activity,
				GameAccMainActivity.getEntries(activity), null));
		GameAccMainActivity.getListView(activity).setAdapter(
				GameAccMainActivity.getAdapter(activity));
		GameAccMainActivity.getListView(activity).setVisibility(View.VISIBLE);
		GameAccMainActivity.getLoadingView(activity).setVisibility(View.GONE);
		super.onPostExecute(entries);
	}
}
