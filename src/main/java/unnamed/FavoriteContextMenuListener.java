/*
 * Builds the favorites context menu with one item, id 100, whose clicks go to the owner's
 * menuOnClickListener.
 */
package unnamed;

import android.view.ContextMenu;
import android.view.View;

import com.torrovik.mobileguard.js.R;

final class FavoriteContextMenuListener implements View.OnCreateContextMenuListener {
    FavoriteContextMenuListener(FavoriteListManager m) {
        owner = m;
    }

    final FavoriteListManager owner;

    @Override
    public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // The click listener is read from the owner only when the menu opens.
        menu.add(0, 100, 0, R.string.operation_unfavorite).setOnMenuItemClickListener(owner.menuOnClickListener);
    }

}
