package com.torrovik.mobileguard.harass;

import com.torrovik.mobileguard.harass.entity.CallHistoryEntity;

import java.util.Comparator;

public class TimeUpComprarator implements  Comparator<CallHistoryEntity>{

	public int compare(CallHistoryEntity lhs, CallHistoryEntity rhs) {
		// Oldest first, each time cut to its whole second; a time two seconds later gives 2.
		return (int)(lhs.getDateTime() / 1000 - rhs.getDateTime() / 1000);
	}

}
