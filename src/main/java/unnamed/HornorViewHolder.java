/*
 * Caches the four text views of one row so that recycled rows skip the lookups.
 */
package unnamed;

import android.widget.TextView;

final class HornorViewHolder {

    final HornorAdapter adapter;

    HornorViewHolder(HornorAdapter adapter) {
        this.adapter = adapter;
    }

    TextView address;
    TextView count;
    TextView province;
    TextView date;
}
