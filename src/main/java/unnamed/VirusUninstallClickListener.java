/*
 * Handles the uninstall button. Entries without a path go to the adapter's system uninstall flow,
 * while entries with a path have that file deleted and the list rebound.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.protect.entity.VirusRecordEntry;

import java.io.File;

final class VirusUninstallClickListener implements View.OnClickListener {
    final VirusRecordAdapter adapter;
    private final VirusRecordEntry entry;

    VirusUninstallClickListener(VirusRecordAdapter adapter, VirusRecordEntry entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public final void onClick(View view) {
        if (entry.path == null) {
            adapter.uninstallApp(entry.packageName);
        } else {
            new File(entry.path).delete();
            adapter.notifyDataSetChanged();
        }
    }
}
