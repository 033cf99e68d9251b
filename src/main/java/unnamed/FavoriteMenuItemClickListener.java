package unnamed;

import android.view.MenuItem;
import android.widget.AdapterView;

/**
 * Menu item 100 (取消收藏) removes the favourite the menu was opened on.
 */
public final class FavoriteMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
	final FavoriteListManager manager;

	public FavoriteMenuItemClickListener(FavoriteListManager manager) {
		this.manager = manager;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		if (item.getItemId() != 100)
			return false;
		int position = ((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position;
		manager.dbHelper.removeFavorite(manager.items.get(position).rowid);
		manager.onChanged();
		return true;
	}
}
