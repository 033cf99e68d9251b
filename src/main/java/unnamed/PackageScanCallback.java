/*
 * Collects results for VirusScanner and can drive a scan in two passes. Each entry joins the
 * manager's results and the static scannedCount. Installed packages with a digest are stored in
 * InstallAppDal and reported as a percentage, while APK files are reported as SD-card progress.
 * For scan type 1573 the first completion starts the SD-card pass with this same callback, and the
 * second completion finishes the scan.
 */
package unnamed;

import android.content.Context;

import com.torrovik.mobileguard.security.EScanListener;
import com.torrovik.mobileguard.security.dal.InstallAppDal;
import com.torrovik.mobileguard.security.entry.InstallAppEntry;

final class PackageScanCallback
implements ScanCallback {
    private EScanListener listener;
    private int scanFlag;
    private Context context;
    /**
     * Completed passes; the second ends a two-pass scan.
     */
    private int progressCount;
    final VirusScanner manager;
    private int scanType;

    public PackageScanCallback(VirusScanner virusScanner, Context context, int scanType, EScanListener listener, int scanFlag) {
        this.manager = virusScanner;
        this.context = context;
        this.scanType = scanType;
        this.listener = listener;
        this.scanFlag = scanFlag;
    }

    @Override
    public final void onScanComplete() {
        this.progressCount = this.progressCount + 1;
        // scan type 1573 continues with the sd cards after the first pass
        if (this.progressCount >= 2 || this.scanType != 1573) {
            this.manager.finishScan(this.manager.results);
            return;
        }
        this.manager.scanSdCards(this.scanFlag, this.listener, this);
    }

    @Override
    public final void onEntryScanned(InstallAppEntry installAppEntry) {
        if (AppScanner.state.code == 9) {
            this.manager.stopScan();
            return;
        }
        if (installAppEntry.virus_Md5 != null && !installAppEntry.isApkFile) {
            InstallAppDal.getInstance(this.context).addInstallApp(installAppEntry);
        }
        this.manager.results.add(installAppEntry);
        ++VirusScanner.scannedCount;
        if (this.listener != null) {
            if (!installAppEntry.isApkFile) {
                // With totalApps 40 and scannedCount 10 this reports 25; integer division
                // truncates.
                this.listener.onPackageScanProgress(100 * VirusScanner.scannedCount / this.manager.totalApps, installAppEntry);
                return;
            }
            this.listener.onSdcardScanProgress(installAppEntry);
        }
    }
}
