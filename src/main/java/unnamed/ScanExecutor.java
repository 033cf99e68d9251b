/*
 * Singleton around a static pool of seven threads that other classes submit scan and clean tasks
 * to directly through the executor field. getInstance rebuilds both the instance and the pool when
 * either is null.
 */
package unnamed;

import android.content.Context;

import com.torrovik.mobileguard.optimize.module.imple.RuningAppImple;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ScanExecutor {
    public static ExecutorService executor;

    private ScanExecutor(){
        executor = Executors.newFixedThreadPool(7);
    }

    private static ScanExecutor instance;

    public static ScanExecutor getInstance(){
		if(instance == null || executor == null){
			instance = new ScanExecutor();
		}
		return instance;
	}

    public ApkScanner cacheManager;

    public final void scanApps(Context context, ProgressListener cb, List<AppItem> targs, int processType){
        RuningAppImple imple = new RuningAppImple(context);
        // scanApps returns right after submitting, and the clean work and its callbacks run on a
        // pool thread.
        executor.submit(new ScanAppsTask(this,imple,context,targs,cb, processType));
    }
}
