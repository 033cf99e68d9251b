/*
 * Holds the five child views of one lock-usage row; TrafficLockUsageAdapter sets them and stores
 * the holder as the row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class TrafficLockUsageHolder {
	final TrafficLockUsageAdapter adapter;
	TextView sizeView;
	TextView appNameView;
	TextView upView;
	TextView downView;
	ImageView iconView;

	TrafficLockUsageHolder(TrafficLockUsageAdapter adapter) {
		this.adapter = adapter;
	}

}
