/*
 * Caches a row's container, icon, two text views and check box for reuse.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ListItemHolder2 {
	LinearLayout container;
	ImageView icon;
	TextView titleView;
	TextView subtitleView;
	CheckBox checkBox;
}
