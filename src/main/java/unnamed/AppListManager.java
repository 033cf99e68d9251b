/*
 * Singleton ScanListener that turns scan events into AppItem objects for a ScanResultListener.
 * Found APK archives become type-4 items in brokenApps, and other found files become type-3 items
 * in installedApks. Each item goes to onItemAdded at once, and whole lists go out on onAllDone and
 * onScanEnd. The caller must set callback, brokenApps and installedApks before a scan starts.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import java.util.List;

public final class AppListManager implements ScanListener {
    private static AppListManager instance;
    /**
     * The first context passed is kept; later calls return the same instance and ignore their
     * argument.
     */
    public static AppListManager getInstance(Context context){
		if(instance == null){
			instance = new AppListManager(context);
		}
		return instance;
	}
	private AppListManager(Context context){
		this.context = context;
	}
	
    public Context context;
    public ScanResultListener callback;

    public List<AppItem> brokenApps;
    
    public String sdCardPath = Environment.getExternalStorageDirectory().toString();

    @Override
    public final void onAllDone() {
        callback.onListLoaded(brokenApps);
    }

    @Override
    public final void onApkFound(FileEntry fileEntry) {
        ApkEntry apk = (ApkEntry) fileEntry;
        AppItem app = new AppItem();
        app.name = apk.name;
        app.size = apk.size;
        Drawable draw = new BitmapDrawable(apk.icon);
        app.image = draw;
        app.path = apk.path;
        app.packageName = apk.packageName;
        app.versionCode = apk.versionCode;
        app.summary = apk.versionName;
        app.apkType = 4;
        // An entry whose name equals this fixed label is preselected, and its summary becomes a
        // fixed label instead of the version name.
        if(app.name.equals("破损包")){
        	app.selected = true;
        	app.summary = "未知";
        }else{
        	app.summary = apk.versionName;
        }
        brokenApps.add(app);
        callback.onItemAdded(app);
    }

    @Override
    public final void onFileFound(FileEntry fileEntry) {
        AppItem installedApk = new AppItem();
        installedApk.name = fileEntry.name;
        installedApk.size = fileEntry.size;
        installedApk.path = fileEntry.path;
        installedApk.apkType = 3;
        installedApks.add(installedApk);
        callback.onItemAdded(installedApk);
    }

    public List<AppItem> installedApks;
    
    @Override
    public void onScanStart() {
        callback.onStart();
    }

    @Override
    public void onScanEnd() {
    	callback.onBrokenAppsLoaded(installedApks);
    }
}
