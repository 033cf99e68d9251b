/*
 * Analyses one installed package or APK file on a worker thread, fills its entry with package
 * name, label, digest, icon, time and a signature-based flag, and passes it to a ScanCallback. The
 * tasks of one scan share a ScanCounter. Each task holds a permit of its semaphore during
 * analysis. Its count is bumped on every exit path, which lets a task that sees the total report
 * onScanComplete and clean up ApkAnaly.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.torrovik.mobileguard.security.entry.InstallAppEntry;
import com.torrovik.mobileguard.security.scaner.ApkAnaly;

import java.io.File;
import java.lang.ref.SoftReference;

final class ApkAnalyTask
implements Runnable {
    private String dataDir;
    private ApkAnaly analyser;
    private int analyFlags;
    private InstallAppEntry entry;
    private ScanCallback callback;
    final VirusScanner manager;
    private ScanCounter counter;

    public ApkAnalyTask(VirusScanner virusScanner, InstallAppEntry installAppEntry, String dataDir, ScanCallback scanCallback, ScanCounter scanCounter) {
        this.manager = virusScanner;
        this.entry = installAppEntry;
        this.dataDir = dataDir;
        this.analyFlags = 0;
        this.callback = scanCallback;
        this.counter = scanCounter;
    }

    @Override
    public final void run() {
        // Lets the finally block release a permit only if this task took one; the early stop path
        // and an interrupted acquire never hold one.
        boolean acquired = false;
        try {
            String message = "action value:" + AppScanner.state.code + "---" + Thread.currentThread().toString();
            ObjectTracer.resumeTraces();
            // code 9 means the scan is being stopped
            if (AppScanner.state.code == 9) {
                this.manager.stopScan();
                // Returning still runs the finally block, so a stopped task is counted and can end
                // the scan.
                return;
            }
            this.counter.semaphore.acquire();
            acquired = true;
            message = "Analy App apkPath:" + this.entry.apkPath;
            ObjectTracer.flushTraces();
            this.analyser = new ApkAnaly();
            this.analyser.analyApkFile(this.entry.apkPath, this.dataDir, this.analyFlags);
            InstallAppEntry installAppEntry = this.entry;
            int totalApps = this.manager.totalApps;
            // 128 is PackageManager.GET_META_DATA. A null result makes the next line throw into
            // the Throwable handler, so the entry is counted but never reported.
            PackageInfo packageInfo = this.manager.packageManager.getPackageArchiveInfo(installAppEntry.apkPath, 128);
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            // An archive-parsed ApplicationInfo has no resource path; setting publicSourceDir lets
            // getApplicationLabel and loadIcon read from the file.
            applicationInfo.publicSourceDir = installAppEntry.apkPath;
            installAppEntry.package_Name = applicationInfo.packageName;
            installAppEntry.app_Name = this.manager.packageManager.getApplicationLabel(applicationInfo).toString();
            // The digest and blacklist results come from the analyser, so analyApkFile must have
            // run first; the hashed digest is also collected in md5List.
            installAppEntry.virus_Md5 = Md5Util.md5(this.analyser.getApkMd5sum());
            this.manager.md5List.add(installAppEntry.virus_Md5);
            installAppEntry.softDrawable = new SoftReference<>(applicationInfo.loadIcon(this.manager.packageManager), this.manager.drawableQueue);
            new StringBuilder(String.valueOf(VirusScanner.class.getSimpleName())).append(" getAppInfo Now !!!!!!!!!!!!!!-----path:").append(installAppEntry.apkPath).append("----pkgName:").append(installAppEntry.package_Name).append("---entry.isApkFile:").append(installAppEntry.isApkFile).append("---entry.Md5:").append(installAppEntry.virus_Md5).toString();
            ObjectTracer.clearTraces();
            // APK files get firstInstallTime and a signature lookup by path; installed entries get
            // the file's lastModified time and a lookup by package name.
            if (installAppEntry.isApkFile) {
                applicationInfo.sourceDir = installAppEntry.apkPath;
                installAppEntry.time = packageInfo.firstInstallTime;
                installAppEntry.virus_Flag = SignatureChecker.getSignatureStatus(this.manager.appContext, installAppEntry.apkPath);
            } else {
                installAppEntry.time = new File(installAppEntry.apkPath).lastModified();
                installAppEntry.virus_Flag = SignatureChecker.getSignatureStatus(this.manager.appContext, installAppEntry.package_Name);
            }
            // A blacklist hit overrides the signature flag just computed.
            if (this.analyser.inBlackList()) {
                new StringBuilder(String.valueOf(VirusScanner.class.getSimpleName())).append(" getAppInfo Now !!!!!!!!!!!!!!-----path:").append(installAppEntry.apkPath).append("----pkgName:").append(installAppEntry.package_Name).append("---entry.isApkFile:").append(installAppEntry.isApkFile).append("----app Name:").append(installAppEntry.app_Name).toString();
                ObjectTracer.flushTraces();
                // blacklisted packages get flag 4
                installAppEntry.virus_Flag = 4;
            }
            // Reached only on success; a failure prints its trace and skips the callback.
            this.callback.onEntryScanned(this.entry);
            return;
        }
        catch (InterruptedException e) {
            e.printStackTrace();
            return;
        }
        catch (Throwable e) {
            e.printStackTrace();
            return;
        }
        finally {
            this.counter.increment();
            if (acquired) {
                this.counter.semaphore.release();
            }
            if (this.counter.isComplete()) {
                this.callback.onScanComplete();
                ObjectTracer.flushTraces();
                ApkAnaly.destoryClean();
            }
        }
    }
}
