/*
 * Shows the stored favorites in a ListView and keeps them in step with the database. The
 * constructor creates the database helper with itself as the change listener and binds an adapter
 * to the items list, which reload refills in place. A database change triggers reload and is then
 * passed on to the outer listener. reload reads every row, tags each with its file type, and drops
 * favorites whose file no longer exists from both the list and the table before refreshing the
 * adapter.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

@SuppressLint("NewApi")
public final class FavoriteListManager implements FavoriteChangeListener {
    Context context;
    ArrayList<FavoriteItem> items = new ArrayList<FavoriteItem>();
    FavoriteChangeListener listener;
    ArrayAdapter<FavoriteItem> adapter;
    private View.OnCreateContextMenuListener createFavoriteCM = new FavoriteContextMenuListener(this);
    MenuItem.OnMenuItemClickListener menuOnClickListener = new FavoriteMenuItemClickListener(this);

    @Override
    public final void onChanged() {
        reload();
        listener.onChanged();
    }

    public FavoriteListManager(Context context, ListView lv, FavoriteChangeListener l, ItemStyle itemStyle) {
        this.context = context;
        dbHelper = new FavoriteDbHelper(context, this);
        adapter = new FavoriteAdapter(context, items, itemStyle);
        listView = lv;
        listView.setAdapter(adapter);
        listView.setCacheColorHint(0);
        listView.setOnItemClickListener(new FavoriteItemClickListener(this));
        listView.setOnCreateContextMenuListener(createFavoriteCM);
        listener = l;
    }

    FavoriteDbHelper dbHelper;
    private ListView listView;

    public final void setVisible(boolean visibility) {
        listView.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public final void reload() {
        items.clear();
        Cursor cur = dbHelper.queryFavorites();
        if (cur != null) {
            while (cur.moveToNext()) {
                // Columns 0 to 2 are _id, title and location, in table creation order, because the
                // query asks for all columns.
                long rowid = cur.getLong(0);
                String title = cur.getString(1);
                String location = cur.getString(2);
                FavoriteItem item = new FavoriteItem(rowid, title, location);
                item.fileType = FileUtils.getFileType(item.location);
                items.add(item);
            }
            cur.close();
        }
        // Pruning is skipped when FileUtils.isStorageAvailable returns false; the loaded list is
        // then shown unpruned.
        if (FileUtils.isStorageAvailable()) {
            // Walks backwards so that removing index i does not shift entries not yet visited;
            // with a, b, c and b missing, c stays, b goes and a stays.
            for (int i = items.size() - 1; i >= 0; --i) {
                File file = new File(items.get(i).location);
                if (!file.exists()) {
                    FavoriteItem item = items.get(i);
                    dbHelper.removeFavorite(item.rowid);
                    items.remove(i);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    public final long getCount() {
        return items.size();
    }

}
