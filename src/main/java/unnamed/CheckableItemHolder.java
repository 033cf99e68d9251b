package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * View holder for a checkable row. Fields are looked up once and reused on recycling.
 */
public final class CheckableItemHolder {
	public CheckBox checkBox;
	public ImageView icon;
	public TextView titleView;
	public TextView bodyView;
	public TextView timeView;
}
