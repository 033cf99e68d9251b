package com.torrovik.mobileguard.traffic;

import android.net.TrafficStats;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

/** TrafficStats with per-uid counters (Robolectric's own shadow answers -1 for every uid). */
@Implements(TrafficStats.class)
public class UidTrafficStatsShadow {
	public static final Map<Integer, long[]> UIDS = new HashMap<Integer, long[]>();
	public static long mobileRx = 0L;
	public static long mobileTx = 0L;

	@Implementation
	protected static long getUidRxBytes(int uid) {
		return UIDS.containsKey(uid) ? UIDS.get(uid)[0] : 0L;
	}

	@Implementation
	protected static long getUidTxBytes(int uid) {
		return UIDS.containsKey(uid) ? UIDS.get(uid)[1] : 0L;
	}

	@Implementation
	protected static long getMobileRxBytes() {
		return mobileRx;
	}

	@Implementation
	protected static long getMobileTxBytes() {
		return mobileTx;
	}
}
