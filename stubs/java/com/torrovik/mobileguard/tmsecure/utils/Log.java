package com.torrovik.mobileguard.tmsecure.utils;

/**
 * Stand-in for the vendor security SDK's Log: writes to android.util.Log.
 */
public final class Log {

	private Log() {
	}

	public static void e(String tag, String msg) {
		android.util.Log.e(tag, msg);
	}
}
