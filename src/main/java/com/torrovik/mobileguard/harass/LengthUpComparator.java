/*
 * Orders call history entries by phone number length, shortest first. Entries with a null number
 * sort first. For example, "123" against "12345" gives 3 minus 5, so the shorter number comes
 * first.
 */
package com.torrovik.mobileguard.harass;

import com.torrovik.mobileguard.harass.entity.CallHistoryEntity;

import java.util.Comparator;

public class LengthUpComparator implements Comparator<CallHistoryEntity> {

	@Override
	public int compare(CallHistoryEntity lhs, CallHistoryEntity rhs) {
		if (lhs.getPhoneNumber() == null && rhs.getPhoneNumber() == null)
			return 0;
		if (lhs.getPhoneNumber() == null)
			return -1;
		if (rhs.getPhoneNumber() == null)
			return 1;

		return lhs.getPhoneNumber().length() - rhs.getPhoneNumber().length();
	}

}
