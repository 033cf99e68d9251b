package com.torrovik.mobileguard.harass;

import com.torrovik.mobileguard.harass.entity.CallHistoryEntity;

import java.util.Comparator;

public class TimeDownComprarator implements  Comparator<CallHistoryEntity>{

	public int compare(CallHistoryEntity lhs, CallHistoryEntity rhs) {
		// Newest first. Differences are cut to whole seconds: 999 ms apart compares equal, and
		// 1500 ms gives 1.
		return (int)((rhs.getDateTime() - lhs.getDateTime()) / 1000);
	}

}
