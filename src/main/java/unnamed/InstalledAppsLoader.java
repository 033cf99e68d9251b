/*
 * Builds, on a background thread, the list of installed apps the user may lock. run() first calls
 * prepareAppLoading. It then reports progress through the activity as an OnItemActionListener:
 * onLoadStart once, onItemSelected for each kept app as soon as it is built, and onFinish after
 * the loop. Only after onFinish is the full list handed back with setInstalledApps. All these
 * calls happen inside run(), so they execute on this thread rather than the UI thread.
 */
package unnamed;

import android.content.pm.PackageInfo;

import com.torrovik.mobileguard.privacy.PrivacyApplockActivity;

import java.util.ArrayList;
import java.util.List;

public final  class InstalledAppsLoader extends Thread {
	final PrivacyApplockActivity activity;
	
	public InstalledAppsLoader(final PrivacyApplockActivity activityCopy) 
	{
		activity = activityCopy;
	}	
	
    @Override
    public final void run() {
            PrivacyApplockActivity.prepareAppLoading(activity);     
            OnItemActionListener listener = activity;
            // Flag 0 requests no extra package data; only basic PackageInfo fields are read below.
            List<PackageInfo> packages = activity.getPackageManager().getInstalledPackages(0);
            List<FileInfo> appLockList = new ArrayList<FileInfo>();
            listener.onLoadStart();
            for (int i = 0; i < packages.size(); i++) {
                PackageInfo packageInfo = packages.get(i);

                // The label is loaded before filtering, so it is fetched even for skipped
                // packages. The test uses non-short-circuit & and keeps a package only if it is
                // not this app and its name ends with neither "com.android.phone" nor
                // ".android.launcher"; for example, "com.android.launcher" is dropped.
                String appName = packageInfo.applicationInfo.loadLabel(
                		activity.getPackageManager()).toString();             
                //排除自己的应用、电话和桌面
                if (	
                (packageInfo.packageName.equals(activity.getPackageName())? false : true) & 
                (packageInfo.packageName.endsWith("com.android.phone")? false : true) &
                (packageInfo.packageName.endsWith(".android.launcher")? false : true)
                ) {
                    //初始化应用数据对象
                    FileInfo currentAppInfo = new FileInfo();
                	//应用的名称
                    currentAppInfo.name = appName; 
                    //应用的包名
                    currentAppInfo.path = packageInfo.packageName;  
                    //应用的版本
                    currentAppInfo.summary = packageInfo.versionName;    
                    //应用的版本号
                    currentAppInfo.count = packageInfo.versionCode;      
                    //应用的Icon图标
                    currentAppInfo.icon = packageInfo.applicationInfo.loadIcon(activity.getPackageManager());
                    //添加到待选list中，用户可以选择加锁的应用
                    appLockList.add(currentAppInfo);   
                    // Each kept app goes to the listener at once and is also collected in
                    // appLockList for the final setInstalledApps call.
                    listener.onItemSelected(currentAppInfo);  
                }
            }
            listener.onFinish(); 
            PrivacyApplockActivity.setInstalledApps(activity, appLockList);
    }
}
