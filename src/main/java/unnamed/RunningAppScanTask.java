/*
 * Runnable that sets the shared RuningAppImple state to 1, loads apps while reporting to
 * installedListener, and then scans caches while reporting to listener, one after the other on the
 * same worker thread.
 */
package unnamed;

import android.content.Context;

import com.torrovik.mobileguard.optimize.module.imple.RuningAppImple;

final class RunningAppScanTask implements Runnable{
    final ScanExecutor owner;
    private final RuningAppImple imple;
    private final Context context;
    private final AppLoadListener installedListener;
    private final CacheCallback listener;

    RunningAppScanTask(ScanExecutor owner, RuningAppImple imple, Context context, AppLoadListener installedListener, CacheCallback listener){

        this.owner = owner;
        this.imple = imple;
        this.context = context;
        this.installedListener = installedListener;
        this.listener = listener;
    }

    @Override
    public final void run() {
    	// This writes to the shared RuningAppImple.instance, not to the imple passed in, so that
    	// instance must exist before run.
    	RuningAppImple.instance.state = 1;
        imple.loadRunningApps(context,installedListener);
        imple.scanCache(context, listener);
    }
}
