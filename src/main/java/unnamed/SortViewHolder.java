/*
 * Caches the icon, title and notify icon views of one sort row so SortAdapter can reuse them for
 * recycled views.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class SortViewHolder {
	ImageView icon;
	TextView title;
	ImageView notifyIcon;
	final SortAdapter adapter;

	SortViewHolder(SortAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
