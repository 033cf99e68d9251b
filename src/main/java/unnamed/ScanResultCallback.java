/*
 * Scan callback that refreshes the stored record of each scanned package and forwards the package
 * to the listener with progress 0. On completion it reports onScanFinished with false and a new
 * empty list, not the scanned entries.
 */
package unnamed;

import com.torrovik.mobileguard.security.EScanListener;
import com.torrovik.mobileguard.security.dal.InstallAppDal;
import com.torrovik.mobileguard.security.entry.InstallAppEntry;

import java.util.ArrayList;

final class ScanResultCallback
implements ScanCallback {
    private final EScanListener listener;
    final VirusScanner manager;

    ScanResultCallback(VirusScanner virusScanner, EScanListener eScanListener) {
        this.manager = virusScanner;
        this.listener = eScanListener;
    }

    @Override
    public final void onScanComplete() {
        this.listener.onScanFinished(false, new ArrayList<>());
    }

    @Override
    public final void onEntryScanned(InstallAppEntry installAppEntry) {
        // Entries without a digest are forwarded but not stored.
        if (installAppEntry.virus_Md5 != null) {
            InstallAppDal installAppDal = InstallAppDal.getInstance(this.manager.appContext);
            installAppDal.removePackage(installAppEntry.package_Name);
            installAppDal.addInstallApp(installAppEntry);
        }
        this.listener.onPackageScanProgress(0, installAppEntry);
    }
}
