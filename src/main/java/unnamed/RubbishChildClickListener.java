/*
 * Handles a tap on a child row. It flips the item's selected flag and moves the item into or out
 * of the adapter's checked lists. It adjusts the activity's selected size by the item's size,
 * rewrites the two size labels and then redraws the list.
 */
package unnamed;

import android.text.format.Formatter;
import android.view.View;

final class RubbishChildClickListener implements View.OnClickListener {
	final RubbishGroupAdapter adapter;

	private final AppItem item;

	RubbishChildClickListener(final RubbishGroupAdapter adapter,
			final AppItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		// The flag flips on every tap, including for items that the branches below do not count.
		item.selected = !item.selected;
		if (item.selected) {
			// A pathless item counts only when it is clearable; a pathless item that cannot be
			// cleared still flips its flag but changes no list or total.
			if (null == item.path) {
				if (item.canClear) {
					adapter.checkedFiles.add(item);
					// For example, 1,048,576 selected plus a 524,288-byte item gives 1,572,864,
					// shown as a string such as "1.50 MB". That string is split into the number
					// "1.50 " and the unit "MB".
					long total = adapter.activity.getSelectedSize() + item.size;
					adapter.activity.setSelectedSize(Long.valueOf(total));
					String str = Formatter.formatFileSize(adapter.context, total);
					adapter.sizeNumberText.setText(str.substring(0, str.length() - 2));
					adapter.sizeUnitText.setText(str.substring(str.length() - 2, str.length()));
				}
			} else {
				// Items with a path are added whatever their canClear value.
				adapter.checkedPackages.add(item);
				long total = adapter.activity.getSelectedSize()
						+ item.size;
				adapter.activity.setSelectedSize(Long.valueOf(total));
				String str = Formatter.formatFileSize(adapter.context, total);
				adapter.sizeNumberText.setText(str.substring(0, str.length() - 2));
				adapter.sizeUnitText.setText(str.substring(str.length() - 2, str.length()));
			}
		} else {
			if (null == item.path) {
				if (item.canClear) {
					adapter.checkedFiles.remove(item);
					long total = adapter.activity.getSelectedSize() - item.size;
					adapter.activity.setSelectedSize(Long.valueOf(total));
					String str = Formatter.formatFileSize(adapter.context, total);
					adapter.sizeNumberText.setText(str.substring(0, str.length() - 2));
					adapter.sizeUnitText.setText(str.substring(str.length() - 2, str.length()));
				}
			} else {
				// The item is removed from both lists, because a path item can also be in
				// checkedFiles through the adapter's group 0 pass.
				adapter.checkedPackages.remove(item);
				adapter.checkedFiles.remove(item);
				long total = adapter.activity.getSelectedSize() - item.size;
				adapter.activity.setSelectedSize(Long.valueOf(total));
				String str = Formatter.formatFileSize(adapter.context, total);
				adapter.sizeNumberText.setText(str.substring(0, str.length() - 2));
				adapter.sizeUnitText.setText(str.substring(str.length() - 2, str.length()));
			}
		}

		// The redraw rebinds the rows, so the checkbox follows the new selected flag.
		adapter.notifyDataSetChanged();
	}
}
