package com.torrovik.mobileguard.traffic.service;

import android.app.Service;
import android.content.Intent;
import android.net.TrafficStats;
import android.os.Handler;

import com.torrovik.mobileguard.dal.DatabaseHelper;
import com.torrovik.mobileguard.receiver.TABootReceiver;
import com.torrovik.mobileguard.receiver.TAPackageReceiver;
import com.torrovik.mobileguard.receiver.TAScreenReceiver;
import com.torrovik.mobileguard.traffic.entity.AppTrafficLockEntity;
import com.torrovik.mobileguard.traffic.entity.LockAppEntity;
import com.torrovik.mobileguard.traffic.entity.TrafficInfoEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.TrafficConfig;
import unnamed.TrafficHandler;
import unnamed.TrafficIntentHandler;
import unnamed.TrafficLifecycle;
import unnamed.TrafficManager;
import unnamed.TrafficPollTask;
import unnamed.TrafficRefreshTask;
import unnamed.TrafficStatsUtil;
import unnamed.TrafficStatusCallback;
import unnamed.UpdateAppListTask;

/**
 * 流量监控服务：每隔 getRefreshInterval() 毫秒读取移动网络计数器 (TrafficStats)，把增长计入今日
 * ("traffic_gprs_used_day"，"rx/tx") 和本月 ("traffic_total_for_month_used")；跨过零点时换日，
 * 到了结算日 ("traffic_close_day_for_month") 时换月；超出日限额或月提醒比例时提醒；
 * 锁屏期间记录各应用所用流量。子类 (NotificationService) 接收各个回调。
 */
public abstract class TrafficService extends Service {

	private final Handler handler = new TrafficHandler(this);
	private final Runnable pollTask = new TrafficPollTask(this);
	private TrafficManager trafficManager;
	private TrafficConfig config;
	/** 锁屏时各应用计数器的起点，亮屏后清空 */
	private List<LockAppEntity> lockApps;
	private long lastRx = -1L;
	private long lastTx = -1L;
	/** 今日已提醒的日期 (DAY_OF_YEAR) */
	private int dayWarned = -1;

	@Override
	public void onCreate() {
		super.onCreate();
		trafficManager = TrafficManager.getInstance(this);
		config = new TrafficConfig(this);
		TAScreenReceiver.addListener(new TrafficLifecycle(this));
		TABootReceiver.addListener(new TrafficStatusCallback(this));
		TAPackageReceiver.addListener(new TrafficIntentHandler(this));
		handler.post(pollTask);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		super.onStartCommand(intent, flags, startId);
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		handler.removeCallbacks(pollTask);
		super.onDestroy();
	}

	protected void onTrafficUpdate(TrafficInfoEntity info) {
	}

	protected void onDayChanged(TrafficInfoEntity info) {
	}

	protected void onMonthChanged(TrafficInfoEntity info) {
	}

	protected void onDayTrafficWarning() {
	}

	protected void onMonthTrafficWarning() {
	}

	protected void onLockAppsDetected(List<LockAppEntity> lockApps, long totalLockApp) {
	}

	/** Any message to the handler: measure and check now. */
	public void handleUpdateMessage() {
		refreshTraffic(this);
	}

	/** A package was added while the screen is off: it is measured from now on. */
	public void handleIntentStart(Intent intent) {
		if (lockApps != null && intent.getData() != null) {
			LockAppEntity app = new LockAppEntity();
			app.packageName = intent.getData().getSchemeSpecificPart();
			app.lockTime = System.currentTimeMillis();
			List<LockAppEntity> one = new ArrayList<LockAppEntity>();
			one.add(app);
			TrafficStatsUtil.refreshAppTraffic(one, false, this);
			lockApps.add(app);
		}
	}

	/** A package was removed: its month row goes. */
	public void handleIntentEnd(Intent intent) {
		if (intent.getData() != null) {
			DatabaseHelper.getInstance(this).delete("traffic_app_month", "package_name=?",
					new String[]{intent.getData().getSchemeSpecificPart()});
		}
	}

	public void onRecordTaskEnd() {
		handler.post(new TrafficRefreshTask(this));
	}

	/** Shutdown: the counters restart at boot, so what grew until now is counted first. */
	public void onTrafficStatusEvent() {
		collectTraffic(this);
	}

	/** Screen off: every app's counters are taken as the start. */
	public static void startTask(TrafficService s) {
		if (s.trafficManager.isTrafficEnabled() && s.trafficManager.isLockEnabled()) {
			s.handler.post(new UpdateAppListTask(s, TrafficStatsUtil.buildAppTrafficList(s)));
		}
	}

	/** Screen on: the apps that used data meanwhile go to "traffic_app_lock" and the hook. */
	public static void stopTask(TrafficService s) {
		List<LockAppEntity> apps = s.lockApps;
		s.lockApps = null;
		if (apps == null) {
			return;
		}
		TrafficStatsUtil.refreshAppTraffic(apps, true, s);
		List<LockAppEntity> used = new ArrayList<LockAppEntity>();
		long total = 0L;
		for (LockAppEntity app : apps) {
			if (app.rx + app.tx <= 0L) {
				continue;
			}
			used.add(app);
			total += app.rx + app.tx;
			AppTrafficLockEntity row = new AppTrafficLockEntity();
			row.setPackageName(app.packageName);
			row.setLockTime(app.lockTime);
			row.setUnlockTime(app.unLockTime);
			row.setRx(app.rx);
			row.setTx(app.tx);
			DatabaseHelper.getInstance(s).insert(row);
		}
		if (total > 0L) {
			s.onLockAppsDetected(used, total);
		}
	}

	public static void updateAppList(TrafficService s, List apps) {
		s.lockApps = apps;
	}

	/** Adds the growth of the mobile counters since the last poll to today and this month. */
	public static void collectTraffic(TrafficService s) {
		long rx = TrafficStats.getMobileRxBytes();
		long tx = TrafficStats.getMobileTxBytes();
		if (rx < 0L || tx < 0L) {
			return;
		}
		s.rollOver();
		if (s.lastRx >= 0L && s.trafficManager.isTrafficEnabled()) {
			// After a reboot the counters start again from 0.
			long addRx = rx >= s.lastRx ? rx - s.lastRx : rx;
			long addTx = tx >= s.lastTx ? tx - s.lastTx : tx;
			String[] day = s.config.getGprsUsedDay().split("/");
			s.config.setGprsUsedDay(Math.max(Long.parseLong(day[0]), 0L) + addRx,
					Math.max(Long.parseLong(day[1]), 0L) + addTx);
			s.config.setTotalForMonthUsed(Math.max(s.config.getTotalForMonthUsed(), 0L) + addRx + addTx);
		}
		s.lastRx = rx;
		s.lastTx = tx;
		s.onTrafficUpdate(s.getTrafficInfo());
	}

	/** Day warning once a day past the day limit (none set: plan/30); month warning once a day past the warn share. */
	public static void checkTraffic(TrafficService s) {
		TrafficManager manager = s.trafficManager;
		if (!manager.isTrafficEnabled()) {
			return;
		}
		Calendar now = Calendar.getInstance();
		long total = manager.getMonthTotal();
		long dayLimit = manager.getDayUsed();
		if (dayLimit <= 0L && total > 0L) {
			dayLimit = total / 30L;
		}
		if (manager.isDayWarnStatusOn() && dayLimit > 0L && manager.getMonthRemaining() > dayLimit
				&& s.dayWarned != now.get(Calendar.DAY_OF_YEAR)) {
			s.dayWarned = now.get(Calendar.DAY_OF_YEAR);
			s.onDayTrafficWarning();
		}
		// "traffic_month_warn" is the share of the plan left at which to warn (20 = at 80% used).
		if (s.config.isWarnStatus() && total > 0L
				&& manager.getLastResetTime() >= total * (100 - s.config.getMonthWarn()) / 100L
				&& manager.getMonthWarnDay() != now.get(Calendar.DAY_OF_MONTH)) {
			manager.setLockType(now.get(Calendar.DAY_OF_MONTH));
			s.onMonthTrafficWarning();
		}
	}

	public static void refreshTraffic(TrafficService s) {
		collectTraffic(s);
		checkTraffic(s);
	}

	public static Handler getHandler(TrafficService s) {
		return s.handler;
	}

	public static Runnable getPollTask(TrafficService s) {
		return s.pollTask;
	}

	public static TrafficManager getTrafficSettings(TrafficService s) {
		return s.trafficManager;
	}

	private TrafficInfoEntity getTrafficInfo() {
		String[] day = config.getGprsUsedDay().split("/");
		long rx = Math.max(Long.parseLong(day[0]), 0L);
		long tx = Math.max(Long.parseLong(day[1]), 0L);
		return new TrafficInfoEntity(System.currentTimeMillis(), Math.max(config.getTotalForMonthUsed(), 0L),
				rx + tx, rx, tx, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L);
	}

	/** A new day clears today's use; a new billing period (from the settlement day) clears the month too. */
	private void rollOver() {
		Calendar now = Calendar.getInstance();
		String last = config.getStartRecordDate();
		config.setStartRecordDate(now.get(Calendar.YEAR), now.get(Calendar.DAY_OF_YEAR));
		if (last.length() == 0 || last.equals(now.get(Calendar.YEAR) + "/" + now.get(Calendar.DAY_OF_YEAR))) {
			return;
		}
		String[] date = last.split("/");
		Calendar then = Calendar.getInstance();
		then.clear();
		then.set(Calendar.YEAR, Integer.parseInt(date[0]));
		then.set(Calendar.DAY_OF_YEAR, Integer.parseInt(date[1]));
		TrafficInfoEntity info = getTrafficInfo();
		if (period(then) != period(now)) {
			config.resetMonthUsage();
			onMonthChanged(info);
		} else {
			config.resetDayUsage();
			onDayChanged(info);
		}
	}

	/** The month (year*12+month) in which the billing period holding this date began. */
	private int period(Calendar date) {
		int closeDay = Math.min(config.getCloseDayForMonth(), date.getActualMaximum(Calendar.DAY_OF_MONTH));
		int month = date.get(Calendar.YEAR) * 12 + date.get(Calendar.MONTH);
		return date.get(Calendar.DAY_OF_MONTH) >= closeDay ? month : month - 1;
	}
}
