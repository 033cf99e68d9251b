package unnamed;

import com.torrovik.mobileguard.harass.entity.SmsHistoryEntity;

import java.util.Comparator;

/**
 * Blocked SMS, newest first (unnamed.DateDescComparator is the software list's, over SoftEntry).
 */
public final class SmsDateDescComparator implements Comparator<SmsHistoryEntity> {

	public int compare(SmsHistoryEntity lhs, SmsHistoryEntity rhs) {
		return Long.valueOf(rhs.getDateTime()).compareTo(Long.valueOf(lhs.getDateTime()));
	}
}
