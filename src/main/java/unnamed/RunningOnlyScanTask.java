/*
 * Runnable that sets the shared RuningAppImple state to 1 and then loads apps through the given
 * imple, reporting to the listener; unlike RunningAppScanTask, it does no cache scan.
 */
package unnamed;

import android.content.Context;

import com.torrovik.mobileguard.optimize.module.imple.RuningAppImple;

final class RunningOnlyScanTask implements Runnable {
    final ScanExecutor owner;
    private final RuningAppImple imple;
    private final Context context;
    private final AppLoadListener listener;

    RunningOnlyScanTask(ScanExecutor owner, RuningAppImple imple, Context context, AppLoadListener listener) {

        this.owner = owner;
        this.imple = imple;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void run() {
        RuningAppImple.instance.state = 1;
        imple.loadRunningApps(context, listener);
    }
}
