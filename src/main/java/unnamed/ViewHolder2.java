/*
 * Caches the icon, name and add button views of one game row for GameAccAdapter's row recycling.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder2 {
	ImageView icon;
	TextView name;
	TextView addButton;
	final GameAccAdapter adapter;

	ViewHolder2(GameAccAdapter gameAccAdapter) {
		adapter = gameAccAdapter;
	}
}
