/*
 * Caches the permission-detail TextView of one child row, so a recycled row can skip findViewById
 * and just get new text.
 */
package unnamed;

import android.widget.TextView;

final class ProtectLaunchChildHolder {
    final ProtectLaunchExpandableAdapter adapter;
    TextView detailText;

    ProtectLaunchChildHolder(ProtectLaunchExpandableAdapter adapter) {
        this.adapter = adapter;
    }
}
