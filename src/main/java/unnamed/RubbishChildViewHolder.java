/*
 * Holds the views of one child row, looked up once when the row is inflated and stored as its tag,
 * so recycled rows skip the lookups.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

final class RubbishChildViewHolder {
	final RubbishGroupAdapter adapter;
	CheckBox checkBox;

	TextView versionText;

	TextView detailText;

	TextView sizeText;

	TextView nameText;

	ImageView iconView;

	RubbishChildViewHolder(final RubbishGroupAdapter adapter) {
		this.adapter = adapter;
	}
}
