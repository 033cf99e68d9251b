package unnamed;

import com.torrovik.mobileguard.harass.entity.SmsHistoryEntity;

import java.util.Comparator;

/**
 * Blocked SMS, oldest first.
 */
public final class DateAscComparator implements Comparator<SmsHistoryEntity> {

	public int compare(SmsHistoryEntity lhs, SmsHistoryEntity rhs) {
		return Long.valueOf(lhs.getDateTime()).compareTo(Long.valueOf(rhs.getDateTime()));
	}
}
