package com.torrovik.mobileguard.tmsecure.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Stand-in for the vendor security SDK's PhoneInfoUtil: the phone's network operator from its
 * MCC+MNC: 0 China Mobile, 1 China Unicom, 2 China Telecom, -1 other or none.
 */
public final class PhoneInfoUtil {

	private PhoneInfoUtil() {
	}

	public static int getNetworkOperatorCode(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String op = tm == null ? null : tm.getNetworkOperator();
		if (op == null || !op.startsWith("460") || op.length() < 5) {
			return -1;
		}
		switch (op.substring(3, 5)) {
		case "00": case "02": case "04": case "07": case "08":
			return 0;
		case "01": case "06": case "09":
			return 1;
		case "03": case "05": case "11":
			return 2;
		default:
			return -1;
		}
	}
}
