package unnamed;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.util.HashSet;
import java.util.List;

/**
 * Stand-in for an internal of the Baidu location SDK: the latest Wi-Fi scan (access points heard), taken from WifiManager.
 */
public final class WifiMonitor {

	/** One scan: a holds its ScanResults; a(other) tells whether both heard the same access points. */
	public static final class ScanInfo {
		public List a;

		ScanInfo(List a) {
			this.a = a;
		}

		public boolean a(ScanInfo other) {
			return other != null && bssids(this).equals(bssids(other));
		}

		private static HashSet<String> bssids(ScanInfo s) {
			HashSet<String> set = new HashSet<String>();
			if (s.a != null) {
				for (Object r : s.a) {
					set.add(((ScanResult) r).BSSID);
				}
			}
			return set;
		}
	}

	private static WifiMonitor instance;

	public static synchronized WifiMonitor getInstance() {
		if (instance == null) {
			instance = new WifiMonitor();
		}
		return instance;
	}

	// null when Wi-Fi can not be read.
	public ScanInfo getScanInfo() {
		Context c = com.baidu.location.f.a();
		WifiManager wm = c == null ? null : (WifiManager) c.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		if (wm == null) {
			return null;
		}
		try {
			return new ScanInfo(wm.getScanResults());
		} catch (SecurityException e) {
			return null;
		}
	}
}
