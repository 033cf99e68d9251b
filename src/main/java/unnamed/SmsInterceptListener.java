package unnamed;

import com.torrovik.mobileguard.harass.entity.SmsHistoryEntity;

/**
 * Receives an intercepted SMS entry together with a position.
 */
public interface SmsInterceptListener {
	void onSmsIntercepted(SmsHistoryEntity entry, int pos);
}
