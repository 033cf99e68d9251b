/*
 * Orders call history entries by phone number length, longest first. Entries with a null number
 * sort last. For example, "12345" against "123" gives 5 minus 3, so the longer number comes first.
 */
package com.torrovik.mobileguard.harass;

import com.torrovik.mobileguard.harass.entity.CallHistoryEntity;

import java.util.Comparator;

public class LengthDownComparator implements Comparator<CallHistoryEntity> {

	@Override
	public int compare(CallHistoryEntity lhs, CallHistoryEntity rhs) {
		if (lhs.getPhoneNumber() == null && rhs.getPhoneNumber() == null)
			return 0;
		if (lhs.getPhoneNumber() == null)
			return 1;
		if (rhs.getPhoneNumber() == null)
			return -1;

		return rhs.getPhoneNumber().length() - lhs.getPhoneNumber().length();
	}

}
