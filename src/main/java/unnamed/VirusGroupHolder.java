/*
 * Holds the title, count and icon views of one scan group row in ProtectVirusExpandableAdapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class VirusGroupHolder {
    TextView titleView;
    TextView countView;
    ImageView iconView;

    final ProtectVirusExpandableAdapter adapter;

    VirusGroupHolder(ProtectVirusExpandableAdapter adapter) {
        this.adapter = adapter;
    }
}
