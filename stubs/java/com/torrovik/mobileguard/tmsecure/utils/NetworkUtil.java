package com.torrovik.mobileguard.tmsecure.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.torrovik.mobileguard.tmsecure.common.TMSApplication;

import torrovik.ConnectType;

/**
 * Stand-in for the vendor security SDK's NetworkUtil: the active network's kind and name.
 */
public final class NetworkUtil {

	private NetworkUtil() {
	}

	private static NetworkInfo active() {
		Context c = TMSApplication.getApplicaionContext();
		ConnectivityManager cm = c == null ? null : (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm == null ? null : cm.getActiveNetworkInfo();
	}

	public static ConnectType getNetworkType() {
		NetworkInfo info = active();
		if (info == null || !info.isConnected()) {
			return ConnectType.CT_NONE;
		}
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return ConnectType.CT_WIFI;
		}
		String apn = info.getExtraInfo();
		return apn != null && apn.toLowerCase().endsWith("wap") ? ConnectType.CT_GPRS_WAP : ConnectType.CT_GPRS_NET;
	}

	public static String getNetworkName() {
		NetworkInfo info = active();
		if (info == null) {
			return "";
		}
		return info.getExtraInfo() != null ? info.getExtraInfo() : info.getTypeName();
	}
}
