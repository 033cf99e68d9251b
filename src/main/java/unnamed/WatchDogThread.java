/*
 * Watch loop for WatchDogService that polls the foreground app once a second while the service's
 * watching flag is true. Each pass stores the clock time and finds the front package. When locking
 * is enabled, it starts the lock intent for a locked package not yet unlocked. It starts the
 * toast_start service when a package on the notify list comes to the front. The last package seen
 * is kept in the service to detect changes between passes.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Build;

import com.torrovik.mobileguard.service.WatchDogService;

public final class WatchDogThread extends Thread {
	final WatchDogService service;

	public WatchDogThread(WatchDogService service) {
		this.service = service;
	}

	@Override
	public void run() {
		WatchDogService.setSelectedPackages(service, WatchDogService.getAppDao(service).select());

		//守护服务启动标记
		WatchDogService.setWatching(service, true);

		while (WatchDogService.isWatching(service)) {

			WatchDogService.setCurrentTime(service, WatchDogService.getClock(service).currentTime());

			if (service.shouldResetUnlocked()) {
				WatchDogService.getUnlockedPackages(service).clear();
			} else {
				if (!WatchDogService.isWatching(service)) {
					service.startWatch();
				}
			}

			//获得当前的应用包名
			String packageName;

			boolean blocking = false;
			// android5.0 后无法使用，第一个Task
			if (Build.VERSION.SDK_INT > 20) {
				// On API 21 and up, the first running process is taken as the front app: its
				// processName serves as the package name, and any entry in its pkgList counts for
				// notify matching.
				packageName = ((ActivityManager.RunningAppProcessInfo) WatchDogService.getActivityManager(service)
						.getRunningAppProcesses().get(0)).processName;

				String[] packages = ((ActivityManager.RunningAppProcessInfo) WatchDogService.getActivityManager(service)
						.getRunningAppProcesses().get(0)).pkgList;
				for (String pkgName : packages) {
					if (WatchDogService.getNotifyPackages(service).contains(pkgName)){
						blocking=true;
						break;
					}
				}
			}else{
				packageName= WatchDogService.getActivityManager(service)
						.getRunningTasks(1).get(0).topActivity.getPackageName();
				blocking=WatchDogService.getNotifyPackages(service).contains(packageName);
			}


			if (WatchDogService.getLockedPackages(service).contains(packageName) && WatchDogService.isLockEnabled(service)) {
				// 已经解锁的应用   不做处理（照常记下包名并休眠一秒）
				if (!WatchDogService.getUnlockedPackages(service).contains(packageName)) {
					WatchDogService.lockIntent.putExtra("packagename", packageName);
					// 启动 应用拦截 界面
					service.startActivity(WatchDogService.lockIntent);
				}
			}

			if (!WatchDogService.getLastPackage(service).equals(packageName)) {
				WatchDogService.onPackageChanged(service);
			}

			// Example: last is 'a' and now 'b', which is on the notify list and not excluded. The
			// notify task is scheduled and 'b' is recorded. On the next pass, with last 'b',
			// nothing is shown again.
			if (blocking && !WatchDogService.getLastPackage(service).equals(packageName) &&
					!service.isExcluded(packageName)) {
//				如果是新应用，则提示
				WatchDogService.setLastPackage(service, packageName);
				WatchDogService.getNotifyTimer(service).schedule(WatchDogService.getNotifyTask(service));

				WatchDogService.getNotifiedPackages(service).add(packageName);

				Intent intent = new Intent(service, WatchDogService.class);
				intent.setAction("toast_start");

				// 启动显示 toast 的服务
				service.startService(intent);

			}
			WatchDogService.setLastPackage(service, packageName);

			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
