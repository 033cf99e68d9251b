/*
 * Runnable that only runs cleanApps on the given apps with the given processType and reports
 * progress to the callback; ScanExecutor.scanApps builds and submits it.
 */
package unnamed;

import android.content.Context;

import com.torrovik.mobileguard.optimize.module.imple.RuningAppImple;

import java.util.List;

final class ScanAppsTask implements Runnable {
    final ScanExecutor owner;
    private final RuningAppImple imple;
    private final Context context;
    private final List apps;
    private final ProgressListener callback;
    /**
     * Holds the processType, which is passed to cleanApps unchanged.
     */
    private final int mode;

    ScanAppsTask(ScanExecutor owner, RuningAppImple imple, Context context, List apps, ProgressListener callback, int processType) {

        this.owner = owner;
        this.imple = imple;
        this.context = context;
        this.apps = apps;
        this.callback = callback;
        this.mode = processType;
    }

    @Override
    public final void run() {
        imple.cleanApps(context, apps, callback, mode);
    }
}
