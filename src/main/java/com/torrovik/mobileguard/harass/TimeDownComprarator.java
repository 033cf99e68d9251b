/*
 * Orders call history entries newest first, so sorting a list with it puts the most recent call at
 * index zero.
 */
package com.torrovik.mobileguard.harass;

import com.torrovik.mobileguard.harass.entity.CallHistoryEntity;

import java.util.Comparator;

public class TimeDownComprarator implements  Comparator<CallHistoryEntity>{

	public int compare(CallHistoryEntity lhs, CallHistoryEntity rhs) {
		// Newest first, compared at full millisecond precision.
		long l = lhs.getDateTime(), r = rhs.getDateTime();
		return r < l ? -1 : (r == l ? 0 : 1);
	}

}
