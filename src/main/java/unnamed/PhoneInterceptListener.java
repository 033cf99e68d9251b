package unnamed;

import com.torrovik.mobileguard.harass.entity.CallHistoryEntity;

/**
 * Receives an intercepted call entry, or a number with start and end times.
 */
public interface PhoneInterceptListener {
	void onPhoneIntercepted(CallHistoryEntity entry);
	void onPhoneHook(String number, long startTime, long endTime);
}
