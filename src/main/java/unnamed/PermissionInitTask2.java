/*
 * Builds a permission table item for the package name the service returns from
 * getInstalledPackage. The item is added to the persistent permission cache and to the permission
 * manager. Permissions are then granted from the cached item found by that package's uid.
 */
package unnamed;

import android.content.pm.PackageManager;

import com.torrovik.mobileguard.service.PackageService;
import com.torrovik.mobileguard.tmsecure.common.ManagerCreator;
import com.torrovik.mobileguard.tmsecure.module.permission.PermissionManager;
import com.torrovik.mobileguard.tmsecure.module.permission.PermissionTableItem;

public final class PermissionInitTask2 implements Runnable {

	public PermissionInitTask2(PackageService s) {
		super();
		service = s;
	}

	final PackageService service;

	@Override
	public final void run() {
		try {
			PermissionTableItem permissionItem = PermissionTableHelper
					.buildPermissionItem(service.getApplicationContext(),
							PackageService.getInstalledPackage(service));
			// A null item means nothing was built, so the cache and the manager are left
			// unchanged.
			if (permissionItem != null) {
				PermissionCache permissionCache = PermissionCache
						.getInstance();
				permissionCache.appItems.add(permissionItem);
				permissionCache.save();

				PermissionManager permissionManager = ManagerCreator
						.getManager(PermissionManager.class);
				permissionManager.addPermissionTableItem(permissionItem);

				PackageManager pkgMgr = PackageService.getPkgManager(service);
				// The uid comes from the package manager's application info. If the package is not
				// installed, getApplicationInfo throws NameNotFoundException, which the catch
				// below handles.
				PackageService.grantPermissionTable(
						permissionManager,
						PermissionCache.getInstance().findAppItem(
								pkgMgr.getApplicationInfo(
										PackageService
												.getInstalledPackage(service),
										PackageManager.GET_META_DATA).uid));
			}
		} catch (Exception ex) {
			// Every failure is only logged, so the task ends without reporting an error to its
			// caller.
			ex.printStackTrace();
		}
	}
}
