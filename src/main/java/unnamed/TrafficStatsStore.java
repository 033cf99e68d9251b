/*
 * Keeps per-package traffic snapshots in the "traffic_xml" shared preferences, keyed by package
 * name and stored as TrafficEntity strings. The constructor registers a TrafficPackageListener, so
 * each added package triggers saveTraffic. saveTraffic records the uid's current up and down
 * values from UidTrafficReader and zeroes the mobile and wifi counters; loadTraffic reads an entry
 * back.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.torrovik.mobileguard.tmsecure.common.ManagerCreator;
import com.torrovik.mobileguard.tmsecure.common.TMSApplication;
import com.torrovik.mobileguard.tmsecure.module.network.TrafficEntity;
import com.torrovik.mobileguard.tmsecure.module.tools.PackageChangedManager;

final class TrafficStatsStore {
	private Context context = TMSApplication.getApplicaionContext();
	SharedPreferences trafficPrefs;
	SharedPreferences.Editor prefsEditor;
	UidTrafficReader uidTrafficReader;

	public TrafficStatsStore() {
		this.trafficPrefs = this.context.getSharedPreferences("traffic_xml", 0);
		this.prefsEditor = trafficPrefs.edit();
		this.uidTrafficReader = new UidTrafficReader();
		((PackageChangedManager) ManagerCreator
				.getManager(PackageChangedManager.class))
				.addListener(new TrafficPackageListener(this));
	}

	/**
	 * Returns the package's uid, or -1 when the package manager cannot find the name.
	 */
	final int getUid(String pkg) {
		ApplicationInfo applicationInfo;
		try {
			applicationInfo = this.context.getPackageManager()
					.getApplicationInfo(pkg, 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			applicationInfo = null;
		}
		int i;
		if (applicationInfo != null) {
			i = applicationInfo.uid;
		} else {
			i = -1;
		}
		return i;
	}

	/**
	 * Real values are written only over an existing stored entity. A package with no entry, or
	 * with "EMPTY", is written as "EMPTY" again, and so is a package whose uid cannot be found.
	 */
	public final void saveTraffic(String[] strings) {
		for (String pkg : strings) {
			int uid = this.getUid(pkg);
			TrafficEntity trafficEntity = this.loadTraffic(pkg);

			if (uid != -1 && trafficEntity != null) {
				trafficEntity.mLastUpValue = this.uidTrafficReader.getUpValue(uid);

				trafficEntity.mLastDownValue = this.uidTrafficReader.getDownValue(uid);

				trafficEntity.mMobileDownValue = 0L;
				trafficEntity.mMobileUpValue = 0L;
				trafficEntity.mWIFIDownValue = 0L;
				trafficEntity.mWIFIUpValue = 0L;
				this.prefsEditor.putString(pkg,
						TrafficEntity.toString(trafficEntity));
			} else {
				this.prefsEditor.putString(pkg, "EMPTY");
			}

		}
		// A single commit after the loop writes every package in the batch together.
		this.prefsEditor.commit();
	}

	public final TrafficEntity loadTraffic(String pkg) {
		TrafficEntity trafficEntity;
		int uid = this.getUid(pkg);
		String string = this.trafficPrefs.getString(pkg, null);
		// "EMPTY" is the placeholder written by saveTraffic, and it reads as no data, just like a
		// missing key or an unknown package.
		if (uid == -1 || string == null || "EMPTY".equals(string)) {
			trafficEntity = null;
		} else {
			trafficEntity = TrafficEntity.fromString(string);
		}
		return trafficEntity;
	}
}
