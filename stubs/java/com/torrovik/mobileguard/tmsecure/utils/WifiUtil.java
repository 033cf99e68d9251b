package com.torrovik.mobileguard.tmsecure.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.torrovik.mobileguard.tmsecure.common.TMSApplication;

/**
 * Stand-in for the vendor security SDK's WifiUtil: the current Wi-Fi signal on a scale of
 * numLevels (-1 when there is no Wi-Fi connection).
 */
public final class WifiUtil {

	private WifiUtil() {
	}

	public static int calculateSignalLevel(int numLevels) {
		Context c = TMSApplication.getApplicaionContext();
		WifiManager wm = c == null ? null : (WifiManager) c.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wm == null ? null : wm.getConnectionInfo();
		if (info == null || info.getNetworkId() == -1) {
			return -1;
		}
		return WifiManager.calculateSignalLevel(info.getRssi(), numLevels);
	}
}
