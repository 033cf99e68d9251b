/*
 * Removes a saved game at a list index: first deletes its package name from the database, then
 * drops the row from the adapter, which must come second because the deletion reads the entry at
 * that index.
 */
package unnamed;

import com.torrovik.mobileguard.toolkit.gameacc.GameAccMainActivity;
import com.torrovik.mobileguard.toolkit.softManage.module.SoftEntry;

public final class GameAccRemoveListener implements RemoveListener {
	final GameAccMainActivity activity;

	public GameAccRemoveListener(GameAccMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void remove(int index) {
		GameAccMainActivity.getDao(activity).delete(
				((SoftEntry) GameAccMainActivity.getEntries(activity).get(index)).packageName);
		GameAccMainActivity.getAdapter(activity).removeItem(index);
	}

}
