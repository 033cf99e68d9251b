package com.torrovik.mobileguard.harass;

import com.torrovik.mobileguard.harass.entity.CallHistoryEntity;

import java.util.Comparator;

public class TimeUpComprarator implements  Comparator<CallHistoryEntity>{

	public int compare(CallHistoryEntity lhs, CallHistoryEntity rhs) {
		// Oldest first, with the same whole-second cut; 2500 ms later gives 2.
		return (int)((lhs.getDateTime() - rhs.getDateTime()) / 1000);
	}

}
