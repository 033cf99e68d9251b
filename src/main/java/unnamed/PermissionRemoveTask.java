/*
 * Removes cached permission items whose package name equals the package the service reports,
 * skipping null entries, and then saves the cache.
 */
package unnamed;

import com.torrovik.mobileguard.service.PackageService;

public final class PermissionRemoveTask implements Runnable {

	public PermissionRemoveTask(PackageService s) {
		super();
		service = s;
	}

	final PackageService service;

	@Override
	public final void run() {
		PermissionCache permissionCache = PermissionCache
				.getInstance();
		String installedPackage = PackageService.getInstalledPackage(service);
		for (int i = 0; i < permissionCache.appItems.size(); i++) {

			if (permissionCache.appItems.get(i) != null
					&& permissionCache.appItems.get(i).mPackageName
							.equals(installedPackage)) {
				permissionCache.appItems.remove(i);
			}
		}
		// Saves the cache even when no item matched.
		permissionCache.save();
	}
}
