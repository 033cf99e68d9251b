package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 定时任务（AlarmManager）封装：记录设置过的 PendingIntent，可一次取消
 */
public final class ShutdownHelper {
	private static ShutdownHelper instance;
	public AlarmManager alarmManager;
	public List<PendingIntent> repeatingIntents = new ArrayList<PendingIntent>();
	public List<PendingIntent> registeredIntents = new ArrayList<PendingIntent>();

	private ShutdownHelper(Context context) {
		alarmManager = (AlarmManager) context.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
	}

	public static synchronized ShutdownHelper getInstance(Context context) {
		if (instance == null) {
			instance = new ShutdownHelper(context);
		}
		return instance;
	}

	/**
	 * 重复定时
	 */
	public void schedule(long triggerTime, long interval, PendingIntent operation) {
		if (!repeatingIntents.contains(operation)) {
			repeatingIntents.add(operation);
		}
		if (!registeredIntents.contains(operation)) {
			registeredIntents.add(operation);
		}
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerTime, interval, operation);
	}

	/**
	 * 单次定时
	 */
	public void schedule(long triggerTime, PendingIntent operation) {
		if (!registeredIntents.contains(operation)) {
			registeredIntents.add(operation);
		}
		alarmManager.set(AlarmManager.RTC_WAKEUP, triggerTime, operation);
	}

	/**
	 * 取消所有定时
	 */
	public void stop() {
		for (PendingIntent operation : registeredIntents) {
			alarmManager.cancel(operation);
		}
		registeredIntents.clear();
		repeatingIntents.clear();
	}

	public void cancel() {
		stop();
	}

	public void clearPending() {
		stop();
	}

	public void reset() {
		stop();
	}

	public void shutdown() {
		stop();
	}
}
