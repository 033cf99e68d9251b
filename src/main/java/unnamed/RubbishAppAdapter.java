package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of apps offered for deletion; holds the empty view and list view so the row listener can
 * swap them when the last row goes.
 */
public final class RubbishAppAdapter extends BaseAdapter {
	ListView listView;
	/** The list of apps to show. */
	List<AppItem> items;
	TextView emptyView;

	private Context context;

	/**
	 * Package names of clicked rows in click order.
	 */
	List<String> removedPackages;

	/**
	 * Inflater to spawn views.
	 */
	private LayoutInflater inflater;

	public List<String> getRemovedPackages() {
		return removedPackages;
	}

	public RubbishAppAdapter(Context context, List<AppItem> items,
			TextView emptyView, ListView listView) {
		this.items = items;
		this.context = context;
		this.emptyView = emptyView;
		this.listView = listView;
		removedPackages = new ArrayList<String>();
		inflater = LayoutInflater.from(context);
		// The list passed in is replaced, so the adapter shows nothing until setItems is called.
		this.items = new ArrayList<AppItem>();
		removedPackages.clear();
	}

	public void setItems(List<AppItem> items) {
		// Keeps the caller's list itself, so removals made by the row listener change that list
		// too.
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Manages UI components
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		RubbishViewHolder viewHolder;
		// First look for an already reusable view in the form of a viewholder
		if (convertView == null) {
			viewHolder = new RubbishViewHolder();
			// No suitable view so inflate a new one from the predefined layout
			convertView = inflater.inflate(R.layout.whlie_app_adapter, null);
			// Store references to the graphical elements
			viewHolder.appNameView = (TextView) convertView
					.findViewById(R.id.appname);
			viewHolder.packageNameView = (TextView) convertView
					.findViewById(R.id.packagename);
			viewHolder.iconView = (ImageView) convertView
					.findViewById(R.id.icon);
			viewHolder.actionButton = (Button) convertView
					.findViewById(R.id.smallunbtn);
			convertView.setTag(viewHolder);
		} else {
			// Use an existing viewholder instead
			viewHolder = (RubbishViewHolder) convertView.getTag();
		}
		// Button text and click listener are reset on every bind because a recycled row keeps what
		// its last item left.
		viewHolder.actionButton.setText("删除");
		// Get the currently appropriate app item
		final AppItem app = items.get(position);

		// Add app specific data to interface widgets
		viewHolder.iconView.setImageDrawable(app.image);

		viewHolder.appNameView.setText(app.name);
		viewHolder.packageNameView.setText(context
				.getString(R.string.soft_version) + app.summary);

		// Attach listener for when the row is clicked
		convertView.setOnClickListener(new RubbishRemoveListener(this, app));
		return convertView;
	}

	
}
