/*
 * Cancels any alarm registered with the system alarm service that matches the given pending
 * intent.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

public final class AlarmUtil {

	public static void cancelAlarm(Context ctx, PendingIntent pi) {
		AlarmManager mgr = (AlarmManager) ctx
				.getSystemService(Context.ALARM_SERVICE);
		mgr.cancel(pi);
	}
}
