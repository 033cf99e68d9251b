package com.torrovik.mobileguard.tmsecure.module.tools;

/**
 * Stand-in for the vendor security SDK's IPackageChangedListener: told of apps added,
 * reinstalled and removed.
 */
public interface IPackageChangedListener {
	void onPackageAdded(String pkg);

	void onPackageReinstall(String pkg);

	void onPackageRemoved(String pkg);
}
