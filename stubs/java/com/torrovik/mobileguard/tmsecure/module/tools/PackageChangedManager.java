package com.torrovik.mobileguard.tmsecure.module.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.torrovik.mobileguard.tmsecure.common.BaseManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the vendor security SDK's PackageChangedManager: listens for package broadcasts
 * and tells each added listener which app was added, reinstalled or removed.
 */
public class PackageChangedManager extends BaseManager {

	private final List<IPackageChangedListener> listeners = new CopyOnWriteArrayList<IPackageChangedListener>();

	@Override
	public void onCreate(Context context) {
		if (context == null) {
			return;
		}
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_PACKAGE_ADDED);
		filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
		filter.addDataScheme("package");
		context.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context c, Intent intent) {
				String pkg = intent.getData() == null ? null : intent.getData().getSchemeSpecificPart();
				boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
				for (IPackageChangedListener l : listeners) {
					if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
						if (replacing) {
							l.onPackageReinstall(pkg);
						} else {
							l.onPackageAdded(pkg);
						}
					} else if (!replacing) {
						l.onPackageRemoved(pkg);
					}
				}
			}
		}, filter);
	}

	public void addListener(IPackageChangedListener listener) {
		listeners.add(listener);
	}
}
