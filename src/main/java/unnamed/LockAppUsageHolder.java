/*
 * Caches one row's child views so a recycled row skips findViewById; the adapter fills every
 * field.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class LockAppUsageHolder {
	final LockAppUsageAdapter adapter;
	TextView sizeView;
	TextView appNameView;
	TextView upView;
	TextView downView;
	ImageView iconView;

	LockAppUsageHolder(LockAppUsageAdapter adapter) {
		this.adapter = adapter;
	}

}
