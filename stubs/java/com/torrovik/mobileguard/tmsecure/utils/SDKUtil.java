package com.torrovik.mobileguard.tmsecure.utils;

import android.os.Build;

/**
 * Stand-in for the vendor security SDK's SDKUtil: the platform's API level.
 */
public final class SDKUtil {

	private SDKUtil() {
	}

	public static int getSDKVersion() {
		return Build.VERSION.SDK_INT;
	}
}
