package unnamed;

import android.view.View;

import com.torrovik.mobileguard.protect.entity.VirusRecordEntry;
import com.torrovik.mobileguard.safereport.ProtectLaunchUI;
import com.torrovik.mobileguard.safereport.ProtectVirusActiviy;

import java.io.File;

/**
 * Click handler for one virus row, holding that row's entry.
 */
final class ProtectVirusDeleteListener implements View.OnClickListener {
    final ProtectVirusExpandableAdapter adapter;
    private final VirusRecordEntry info;

    ProtectVirusDeleteListener(ProtectVirusExpandableAdapter adapter, VirusRecordEntry info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public final void onClick(View v) {
        // A null path marks an installed app, which is handed by package name to
        // ProtectLaunchUI.uninstallApp. Otherwise the file is deleted directly.
        if (this.info.path == null) {
            ProtectLaunchUI.uninstallApp(this.adapter.activity, this.info.packageName);
        } else {
            File appFile = new File(this.info.path);
            // The boolean from delete is ignored, and the notify below runs either way.
            appFile.delete();
            ProtectVirusActiviy.getScanAdapter(this.adapter.activity).notifyDataSetChanged();
        }
    }
}
