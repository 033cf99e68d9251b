package unnamed;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.torrovik.mobileguard.safereport.ProtectLaunchService;

import java.util.List;

/**
 * 
 * 记录当前前台程序的接收器
 * Receiver that records the current foreground package
 *
 */
public final class ForegroundChangeReceiver extends BroadcastReceiver {
	final ProtectLaunchService service;

	private ForegroundChangeReceiver(ProtectLaunchService service) {
		this.service = service;
	}

	public void onReceive(Context context, Intent intent) {

		// Reads only the top task. When the list holds none, monitoring still starts again.
		List<ActivityManager.RunningTaskInfo> taskInfoList = ProtectLaunchService.getActivityManager(service)
				.getRunningTasks(1);
		if (taskInfoList.isEmpty()) {
			ProtectLaunchService.updateForeground(service);
			return;
		}
//		得到进程内的前台Activity的
		//From the foreground of the process Activity
		ActivityManager.RunningTaskInfo taskinfo = taskInfoList.get(0);
		ComponentName componentName = taskinfo.topActivity;
		String packageName = componentName.getPackageName();
		// The package is stored before updateForeground so that call sees the new value.
		ProtectLaunchService.setCurrentPackage(service, packageName);
		ProtectLaunchService.updateForeground(service);
	}

	/**
	 * The byte argument is ignored; it only gives public access to the private constructor.
	 */
	public ForegroundChangeReceiver(final ProtectLaunchService service, byte b) {
		this(service);
	}

}
