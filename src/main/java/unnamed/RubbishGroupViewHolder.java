/*
 * Holds the title, progress bar and icon views of one group row, stored as the row's tag so
 * getGroupView can reuse them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

final class RubbishGroupViewHolder {
	final RubbishGroupAdapter adapter;
	TextView titleText;
	ProgressBar progressBar;
	ImageView iconView;
	ImageView doneIcon;
	ImageView arrowIcon;

	RubbishGroupViewHolder(final RubbishGroupAdapter adapter) {
		this.adapter = adapter;
	}
}
