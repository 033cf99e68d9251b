/*
 * Holds the child views of one MobileZoneAdapter row so recycled rows can be rebound without
 * looking the views up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class MobileZoneViewHolder {
    final MobileZoneAdapter adapter;
    TextView downloadView;
    TextView nameView;
    TextView versionView;
    TextView sizeView;
    ImageView iconView;

    MobileZoneViewHolder(MobileZoneAdapter adapter) {
        this.adapter = adapter;
    }
}
