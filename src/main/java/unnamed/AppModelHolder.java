/*
 * Holds the running-app model and the APK list manager. init builds both and sets the shared
 * RuningAppImple and ApkScanner states to 2.
 */
package unnamed;

import android.content.Context;

import com.torrovik.mobileguard.optimize.module.imple.RuningAppImple;


public final class AppModelHolder {
    public static AppModelHolder instance;

    public AppModelHolder(){ }

    /**
     * RuningAppImple.instance must exist before this call. Each
     * getInstance call makes sure the shared pool exists.
     */
    public void init(Context context){
        runningAppModel = new RunningAppModel(context);
        ScanExecutor.getInstance();
        RuningAppImple ri = RuningAppImple.instance;
        ri.state = 2;
        
        // getInstance keeps the first context it got, so a later init with another context reuses
        // the older AppListManager.
        appListManager = AppListManager.getInstance(context);
        ScanExecutor.getInstance();
        ScanState intance = ApkScanner.state;
        intance.state = 2;
    }

    public RunningAppModel runningAppModel;
    public AppListManager appListManager;
}
