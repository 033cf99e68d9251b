/*
 * Makes the owning TrafficStatsStore save a traffic snapshot whenever a package is added;
 * reinstall and removal do nothing.
 */
package unnamed;

import com.torrovik.mobileguard.tmsecure.module.tools.IPackageChangedListener;

final class TrafficPackageListener implements IPackageChangedListener {
	final TrafficStatsStore owner;

	TrafficPackageListener(TrafficStatsStore owner0) {
		this.owner = owner0;
	}

	@Override
	public final void onPackageAdded(String pkg) {
		// The single name is wrapped in an array because saveTraffic takes a batch.
		String ss[] = new String[1];
		ss[0] = pkg;
		this.owner.saveTraffic(ss);

	}

	@Override
	public final void onPackageReinstall(String pkg) {
	}

	@Override
	public final void onPackageRemoved(String pkg) {
	}
}
