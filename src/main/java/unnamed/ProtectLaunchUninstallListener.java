/*
 * Click listener created for each bound group row by ProtectLaunchExpandableAdapter. It remembers
 * the record shown and, on click, passes that record's package name with the adapter's
 * ProtectLaunchUI to ProtectLaunchUI.uninstallApp.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.protect.entity.RunningRecordEntry;
import com.torrovik.mobileguard.safereport.ProtectLaunchUI;

final class ProtectLaunchUninstallListener implements View.OnClickListener {
    private final RunningRecordEntry info;
    final ProtectLaunchExpandableAdapter adapter;

    ProtectLaunchUninstallListener(ProtectLaunchExpandableAdapter adapter, RunningRecordEntry info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public final void onClick(View v) {
        ProtectLaunchUI.uninstallApp(this.adapter.ui, this.info.pacageName);
    }
}
