/*
 * Keeps one month-usage row's icon and four text views, so TrafficMonthUsageAdapter can refill a
 * recycled row without lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class TrafficMonthUsageHolder {
	final TrafficMonthUsageAdapter adapter;
	TextView sizeView;
	TextView appNameView;
	TextView upView;
	TextView downView;
	ImageView iconView;

	TrafficMonthUsageHolder(TrafficMonthUsageAdapter adapter) {
		this.adapter = adapter;
	}

}
