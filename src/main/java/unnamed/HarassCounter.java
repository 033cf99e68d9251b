package unnamed;

import android.content.Context;

import com.torrovik.mobileguard.harass.dal.SmsHistoryDal;

/**
 * Counts the unread blocked SMS for the notification.
 */
public final class HarassCounter {
	private static HarassCounter instance;
	private Context context;
	private HarassSettings settings;

	private HarassCounter(Context context, HarassSettings settings) {
		this.context = context.getApplicationContext();
		this.settings = settings;
	}

	public static HarassCounter getInstance(Context context, HarassSettings settings) {
		if (instance == null) {
			instance = new HarassCounter(context, settings);
		}
		return instance;
	}

	public final int getCount() {
		return SmsHistoryDal.getInstance(context).getUnreadAll().size();
	}
}
