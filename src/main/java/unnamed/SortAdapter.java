/*
 * Supplies sort option rows to a popup list, inflating the row layout only for new views and
 * caching its three child views in a holder in the tag. Each bind sets the row's title text and
 * view id.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;

import java.util.ArrayList;

public final class SortAdapter extends BaseAdapter {
	private ArrayList<SortItem> items;
	private LayoutInflater inflater;

	public SortAdapter(Context context, ArrayList<SortItem> sortItems) {
		// A null list becomes an empty one, so getCount returns 0 instead of throwing.
		if (sortItems == null) {
			items = new ArrayList<SortItem>();
		} else {
			items = sortItems;
		}
		inflater = LayoutInflater.from(context);

	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		SortViewHolder holder;
		View view = convertView;
		if (view == null) {
			holder = new SortViewHolder(this);
			view = inflater.inflate(R.layout.poplistview_row, null);
			holder.title = (TextView) view
					.findViewById(R.id.poplistview_textview);
			holder.icon = (ImageView) view
					.findViewById(R.id.poplistview_imageview);
			holder.notifyIcon = (ImageView) view
					.findViewById(R.id.option_notify_image);

			view.setTag(holder);
		} else {
			holder = (SortViewHolder) view.getTag();
		}
		// The view id is reset on every bind, recycled rows included, to the item's id; items
		// built by SortOptions all keep the default 0.
		view.setId(items.get(position).id);
		SortItem item = items.get(position);
		holder.title.setText(item.title);
		return view;
	}
}
