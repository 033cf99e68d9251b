/*
 * Caches the child views of one permission list row, so the adapter looks them up once per
 * inflated row and reuses them through the row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ListItemHolder {
    LinearLayout titleLayout;
    TextView softNumber;
    TextView softName;
    TextView appName;
    TextView detail;
    ImageView icon;
    final PermissionListAdapter adapter;

    ListItemHolder(PermissionListAdapter adapter) {
        this.adapter = adapter;
    }
}
