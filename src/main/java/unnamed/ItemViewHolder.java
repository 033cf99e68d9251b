/*
 * Caches the child views of one row in the permission software list so that recycled rows skip
 * repeated view lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ItemViewHolder {
    
    ImageView icon;
    ImageView itemImage;
    LinearLayout allowLayout;
    LinearLayout forbitLayout;
    LinearLayout querryLayout;
    LinearLayout hideLayout;
    TextView packageName;
    TextView detail;
    
    ItemViewHolder(PermissionSoftwareAdapter paramPermissionSoftwareAdapter)
    {
        this.adapter = paramPermissionSoftwareAdapter;
    }
    
    /**
     * A back reference to the adapter that created this holder; the holder is stored as the row
     * view's tag.
     */
    final PermissionSoftwareAdapter adapter;
}
