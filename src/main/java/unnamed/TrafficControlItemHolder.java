/*
 * Caches one control row's checkboxes, icon and text views; TrafficControlAdapter stores it as the
 * row's tag and reads it back on reuse.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

final class TrafficControlItemHolder {

	CheckBox checkBox3G;
	CheckBox checkBoxWifi;
	ImageView appIconView;

	final TrafficControlAdapter adapter;
	TextView appNameView;
	TextView appTotalView;
	TextView appVersionView;

	TrafficControlItemHolder(TrafficControlAdapter adapter) {
		this.adapter = adapter;
	}

}
