/*
 * Scan callbacks for WatchDogService in which only the loaded-list event acts: it drops the app's
 * own package from the list and starts a scan of the rest.
 */
package unnamed;

import com.torrovik.mobileguard.js.SecurityApplication;
import com.torrovik.mobileguard.service.WatchDogService;

import java.util.Iterator;
import java.util.List;

public final class WatchDogCallback implements ScanResultListener {
	final WatchDogService service;

	public WatchDogCallback(WatchDogService service) {
		this.service = service;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onItemAdded(AppItem info) {		
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void onBrokenAppsLoaded(List<AppItem> infos) {
	}

	@Override
	public void onRunningAppsLoaded(List<AppItem> infos) {
	}

	@Override
	public void onInstalledAppsLoaded(List<AppItem> infos) {
	}

	@Override
	public void onListLoaded(List<AppItem> infos) {
		//找到自己
		AppItem trust = null;
		
		Iterator<AppItem> iter = infos.iterator();
		while (iter.hasNext()) {
			AppItem app = iter.next();
			// Only the first entry with the service's own package name is removed, so infos must
			// allow removal when such an entry is found.
			if(app.packageName.equals(WatchDogService.getOwnPackageName(service)))
			{
				trust = app;
				break;
			}
		}
		
		//如果找到将自己移除
		if(trust != null)
		{
			infos.remove(trust);
		}
		// The scan reports to the service's scan listener and uses the application-wide
		// scanOption.
		ScanExecutor.getInstance().scanApps(service.getApplicationContext(), WatchDogService.getScanListener(service), infos,
						SecurityApplication.scanOption);

	}
}
