package com.torrovik.mobileguard.tmsecure.module.network;

/**
 * Stand-in for the vendor security SDK's TrafficEntity: an app's traffic counters (last read
 * up/down totals and the mobile and Wi-Fi shares), kept as a comma-separated string.
 */
public class TrafficEntity {
	public long mLastUpValue;
	public long mLastDownValue;
	public long mMobileUpValue;
	public long mMobileDownValue;
	public long mWIFIUpValue;
	public long mWIFIDownValue;

	public static String toString(TrafficEntity e) {
		return e.mLastUpValue + "," + e.mLastDownValue + "," + e.mMobileUpValue + "," + e.mMobileDownValue + "," + e.mWIFIUpValue + "," + e.mWIFIDownValue;
	}

	// null when the string does not hold six numbers.
	public static TrafficEntity fromString(String s) {
		String[] v = s.split(",");
		if (v.length != 6) {
			return null;
		}
		try {
			TrafficEntity e = new TrafficEntity();
			e.mLastUpValue = Long.parseLong(v[0]);
			e.mLastDownValue = Long.parseLong(v[1]);
			e.mMobileUpValue = Long.parseLong(v[2]);
			e.mMobileDownValue = Long.parseLong(v[3]);
			e.mWIFIUpValue = Long.parseLong(v[4]);
			e.mWIFIDownValue = Long.parseLong(v[5]);
			return e;
		} catch (NumberFormatException ex) {
			return null;
		}
	}
}
