/*
 * Binds a List<DocumentItem> to rows inflated from showdocument_item; count, item and id come
 * straight from the list and the position. getView inflates a row only when convertView is null
 * and keeps its views in a DocumentItemHolder tag for reuse.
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

import java.util.List;

/**
 * Lists DocumentItem rows by name only. The subtitle is hidden, and the image and path views are
 * looked up but never written here.
 */
public final class DocumentAdapter extends BaseAdapter {
	private Context context;
	private List<DocumentItem> items;

	/**
	 * Stored by reference; getCount and getView read the list live.
	 */
	public DocumentAdapter(final List<DocumentItem> colors, final Context context) {
		items = colors;
		this.context = context;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(final int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(final int position) {
		// Ids are positions, so they do not stay fixed when the list changes.
		return position;
	}

	@Override
	public final View getView(final int position, final View convertView,
			final ViewGroup parent) {
		DocumentItemHolder holder;
		View view = convertView;
		if (convertView == null) {
			holder = new DocumentItemHolder();
			view = LayoutInflater.from(context).inflate(
					R.layout.showdocument_item, null);
			holder.image = (ImageView) view
					.findViewById(R.id.item_img);
			holder.titleView = (TextView) view
					.findViewById(R.id.item_tv);
			holder.subtitleView = (TextView) view
					.findViewById(R.id.item_tv2);
			holder.pathView = (TextView) view
					.findViewById(R.id.item_path);
			view.setTag(holder);
		} else {
			holder = (DocumentItemHolder) view.getTag();
		}
		// This runs on every bind, so a reused row stays hidden too.
		holder.subtitleView.setVisibility(View.GONE);
		holder.titleView.setText(items.get(position).name);
		return view;
	}
}
