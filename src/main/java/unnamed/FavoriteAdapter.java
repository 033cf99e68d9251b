package unnamed;

import java.util.ArrayList;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Favourites rows: title, and the location under it.
 */
public final class FavoriteAdapter extends ArrayAdapter<FavoriteItem> {
	public FavoriteAdapter(Context context, ArrayList<FavoriteItem> items, ItemStyle style) {
		super(context, android.R.layout.simple_list_item_2, android.R.id.text1, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		FavoriteItem item = getItem(position);
		((TextView) view.findViewById(android.R.id.text1)).setText(item.title);
		((TextView) view.findViewById(android.R.id.text2)).setText(item.location);
		return view;
	}
}
