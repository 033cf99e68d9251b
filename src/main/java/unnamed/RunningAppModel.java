/*
 * Bridges RuningAppImple scans to a ScanResultListener. startRunningScan submits a task that loads
 * apps and then scans caches, while startInstalledScan submits one that only loads apps; both
 * reset the item lists and store the listener first. Loaded apps become type-1 items in
 * installedApps and found caches become type-2 items in runningApps, each reported through
 * onItemAdded. Whole lists go out on onBatchReady, onDone and onFinish.
 */
package unnamed;

import android.content.Context;

import com.torrovik.mobileguard.optimize.module.imple.RuningAppImple;

import java.util.ArrayList;
import java.util.List;

public final class RunningAppModel implements CacheCallback, AppLoadListener{
    private Context context;

    public RunningAppModel(Context context){
        this.context = context;
    }

    public void startRunningScan(final ScanResultListener listener){
        this.listener = listener;
        withCache = true;

        installedApps = new ArrayList<AppItem>();
        runningApps = new ArrayList<AppItem>();

        // getInstance makes sure the static executor exists before the submit below; the instance
        // itself only serves as the task's owner.
        ScanExecutor scanExecutor = ScanExecutor.getInstance();
        RuningAppImple imple = new RuningAppImple(context);
        ScanExecutor.executor
                .submit(new RunningAppScanTask(scanExecutor,imple,context, this, this));
    }

    public void startInstalledScan(ScanResultListener listener) {
    	
        installedApps = new ArrayList<AppItem>();
        runningApps = new ArrayList<AppItem>();
    	
        this.listener = listener;
        withCache = false;
        ScanExecutor scanExecutor = ScanExecutor.getInstance();
        RuningAppImple imple = new RuningAppImple(context);
        ScanExecutor.executor
                .submit(new RunningOnlyScanTask(scanExecutor,imple,context,this));
    }
    
    @Override
    public final void onCacheFound(AppCacheInfo info) {
        AppItem appInfo = new AppItem();
        appInfo.packageName = info.mPackageName;
        appInfo.name = info.mAppName;
        appInfo.size = info.cacheSize;
        appInfo.image = info.mIcon;
        // Cache items are marked as not clearable, unlike the app items built in onAppLoaded.
        appInfo.canClear = false;
        appInfo.apkType = 2;
        runningApps.add(appInfo);
        listener.onItemAdded(appInfo);
    }

    @Override
    public final void onStart() {
        listener.onStart();
    }

    @Override
    public void onBatchReady(){
        listener.onInstalledAppsLoaded(installedApps);
    }

    @Override
    public void onDone(){
        // Loading alone (startInstalledScan) ends here: the list goes out as onListLoaded. With the
        // cache scan following, the list went out in onBatchReady.
        if (!withCache) {
            listener.onListLoaded(installedApps);
        }
    }

    private List<AppItem> installedApps;
    private List<AppItem> runningApps;
    private ScanResultListener listener;
    /**
     * True for startRunningScan and false for startInstalledScan; onDone reads it to decide
     * whether to send the list.
     */
    private boolean withCache;

    @Override
    public final void onAppLoaded(AppCacheInfo info) {
        // the own app is never listed
        if(!context.getPackageName().equals(info.mPackageName)){
            AppItem appInfo = new AppItem();
            appInfo.packageName = info.mPackageName;
            appInfo.name = info.mAppName;
            // The cacheType value from the loader is stored as the item's pid.
            appInfo.pid = info.cacheType;
            appInfo.size = info.cacheSize;
            appInfo.image = info.mIcon;
            // Loaded apps start preselected.
            appInfo.selected = true;
            appInfo.apkType = 1;
            installedApps.add(appInfo);
            listener.onItemAdded(appInfo);
        }
    }
    @Override
    public final void onFinish() {
        listener.onRunningAppsLoaded(runningApps);
    }
}
