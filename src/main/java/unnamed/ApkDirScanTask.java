/*
 * Runnable that sets the shared ApkScanner state to 1 and then starts a scan of the given
 * directory through the owner's cacheManager, which reports to the given listener.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class ApkDirScanTask implements Runnable {
    final ScanExecutor owner;
    private final File apkDir;
    private final ScanListener listener;
    private final Context context;

    public ApkDirScanTask(ScanExecutor owner, File apkDir, ScanListener listener, Context context) {

        this.owner = owner;
        this.apkDir = apkDir;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public final void run() {
    	// Sets the state shared by all ApkScanners.
    	ApkScanner.state.state = 1;
        owner.cacheManager.startScan(apkDir, listener, context);
    }

}
