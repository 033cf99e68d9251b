/*
 * Runnable that runs three clean steps in order on one thread: cleanApps on the given apps,
 * clearCache, and deleteFiles on the ApkScanner with the white list. All three report to the same
 * ProgressListener, so a ProgressCounter there counts the completions of all of them.
 */
package unnamed;

import android.content.Context;

import com.torrovik.mobileguard.optimize.module.imple.RuningAppImple;

import java.util.List;

public final class ScanAndCacheTask implements Runnable {
    final ScanExecutor owner;
    private final RuningAppImple imple;
    private final Context context;
    private final List apps;
    private final ProgressListener callback1;
    /**
     * Holds the processType passed in, which reaches cleanApps unchanged.
     */
    private final int mode;
    private final ApkScanner instance;
    private final List whiteList;

    public ScanAndCacheTask(ScanExecutor owner, RuningAppImple imple, Context context, List apps, ProgressListener callback, int processType, ApkScanner instance, List whiteList) {

        this.owner = owner;
        this.imple = imple;
        this.context = context;
        this.apps = apps;
        this.callback1 = callback;
        this.mode = processType;
        this.instance = instance;
        this.whiteList = whiteList;
    }

    @Override
    public final void run() {
        imple.cleanApps(context, apps, callback1, mode);
        imple.clearCache(context, callback1);
        instance.deleteFiles( callback1, whiteList );
    }
}
