/*
 * Caches one virus-record row's child views so that VirusRecordAdapter.getView can rebind them
 * without repeated lookups.
 */
package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
    TextView appName;
    TextView timeText;
    TextView statusText;
    ImageView icon;
    Button unvirusButton;
    final VirusRecordAdapter adapter;

    ViewHolder(VirusRecordAdapter adapter) {
        this.adapter = adapter;
    }
}
