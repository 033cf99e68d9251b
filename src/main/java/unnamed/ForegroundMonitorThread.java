/*
 * Polls the top task every five seconds while the service's shared monitoring flag is true, and
 * tells the service whenever a non-system app becomes the foreground package. Clearing the flag
 * ends the loop after the current pass.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.torrovik.mobileguard.safereport.ProtectLaunchService;

import java.util.List;

public final class ForegroundMonitorThread extends Thread {
	final ProtectLaunchService service;
	public ForegroundMonitorThread(ProtectLaunchService service) {
		this.service = service;
	}
	public void run() {
		service.monitoring = true;
		while(service.monitoring){
			try{
			ProtectLaunchService.setEndTime(service, System.currentTimeMillis());
			// Start is 7000 ms before end, a window two seconds longer than the 5000 ms sleep that
			// follows.
			ProtectLaunchService.setStartTime(service, System.currentTimeMillis()-7*1000);//获取当前时间
			Thread.sleep(5*1000);
			List<ActivityManager.RunningTaskInfo> taskInfoList = ProtectLaunchService.getActivityManager(service).getRunningTasks(1);
			// An empty task list throws here; the catch logs it and the loop retries on the next
			// pass.
			ActivityManager.RunningTaskInfo taskinfo = taskInfoList.get(0);
			ComponentName componentName = taskinfo.topActivity;
			String packageName = componentName.getPackageName();
			PackageInfo packageInfo = service.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			// A set FLAG_SYSTEM bit skips the package, so system apps never replace the current
			// one.
			boolean isSystemApp = (packageInfo.applicationInfo.flags & packageInfo.applicationInfo.FLAG_SYSTEM)>0;
			if(!isSystemApp){
				if (!ProtectLaunchService.getCurrentPackage(service).equals(packageName)) {
					ProtectLaunchService.setCurrentPackage(service, packageName);
					ProtectLaunchService.setRecordPackage(service, service.currentRecord.pacageName);
					ProtectLaunchService.onPackageChanged(service);
				}
			}
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		super.run();
	}

}
