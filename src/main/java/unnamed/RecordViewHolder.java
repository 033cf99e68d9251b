/*
 * Caches the icon, package-name and detail views of one inflated log row, so PermissionLogAdapter
 * finds them once per row view.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class RecordViewHolder {
    ImageView icon;
    TextView packageName;
    TextView detail;
    final PermissionLogAdapter adapter;
    RecordViewHolder(PermissionLogAdapter paramPermissionLogAdapter) {
        this.adapter=paramPermissionLogAdapter;
    }

}
