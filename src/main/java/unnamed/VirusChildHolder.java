/*
 * Holds the views of one virus child row, filled by ProtectVirusExpandableAdapter for each newly
 * inflated row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class VirusChildHolder {
    ImageView dotView;
    TextView nameView;
    TextView statusView;
    TextView timeView;
    TextView unvirusView;

    final ProtectVirusExpandableAdapter adapter;

    VirusChildHolder(ProtectVirusExpandableAdapter adapter) {
        this.adapter = adapter;
    }
}
