/*
 * Holds the views of one group row. They are found once when ProtectLaunchExpandableAdapter
 * inflates the row and stored as its tag, so later binds only set their contents.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ProtectLaunchGroupHolder {
    final ProtectLaunchExpandableAdapter adapter;
    ImageView iconView;
    TextView appNameView;
    TextView timeView;
    TextView statusView;
    TextView versionView;
    TextView countView;
    ImageView arrowView;
    ImageView rubbishView;
    LinearLayout uninstallLayout;

    ProtectLaunchGroupHolder(ProtectLaunchExpandableAdapter adapter) {
        this.adapter = adapter;
    }
}
