package com.torrovik.mobileguard.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.widget.Toast;

import com.torrovik.mobileguard.TAApplication;
import com.torrovik.mobileguard.home.dal.AppLockDal;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.privacy.AppWillOpenActivity;
import com.torrovik.mobileguard.privacy.AppWillOpenGestureActivity;
import com.torrovik.mobileguard.privacy.PrivacySettingActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppSelectReceiver;
import unnamed.DbUtils;
import unnamed.GameAccDao;
import unnamed.PackageNameReceiver;
import unnamed.PreferencesHolder;
import unnamed.ProgressListener;
import unnamed.RunningAppModel;
import unnamed.WatchDogBinder;
import unnamed.WatchDogCallback;
import unnamed.WatchDogResetReceiver;
import unnamed.WatchDogRestartReceiver;
import unnamed.WatchDogThread;
import unnamed.WatchDogToastListener;

/**
 * 程序锁守护：每秒看一次前台应用，加锁的应用在前台时弹出解锁界面；解锁后放行直到它离开前台
 */
public class WatchDogService extends Service {
	/** 解锁界面通过的广播，extra "packname" 为放行的包名 */
	public static final String ACTION_APP_UNLOCKED = "com.torrovik.mobileguard.applock.unlocked";
	public static boolean isRunning = false;
	public static Intent lockIntent;
	private AppLockDal appDao;
	private ActivityManager activityManager;
	private List<String> lockedPackages = new ArrayList<String>();
	private final List<String> unlockedPackages = new ArrayList<String>();
	private final List<String> notifiedPackages = new ArrayList<String>();
	private String lastPackage = "";
	private volatile boolean watching = false;
	private long currentTime;
	private final Clock clock = new Clock();
	private final NotifyTimer notifyTimer = new NotifyTimer();
	private Runnable notifyTask;
	private final List<android.content.BroadcastReceiver> receivers = new ArrayList<android.content.BroadcastReceiver>();

	@Override
	public void onCreate() {
		super.onCreate();
		isRunning = true;
		appDao = AppLockDal.getInstance(this);
		activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		notifyTask = new Runnable() {
			public void run() {
				startService(new Intent(WatchDogService.this, WatchDogService.class).setAction("toast"));
			}
		};
		// 文字密码的老用户用文字解锁界面
		boolean textUser = !"DiffYUser".equals(PreferencesHolder.getDefaultPreferences(getApplicationContext()).getString("DiffYUser", ""))
				&& !"".equals(DbUtils.getEncodedPassword(this));
		lockIntent = new Intent(this, textUser ? AppWillOpenActivity.class : AppWillOpenGestureActivity.class);
		lockIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		PackageNameReceiver unlockReceiver = new PackageNameReceiver(this, (byte) 0);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(unlockReceiver, new IntentFilter(ACTION_APP_UNLOCKED), Context.RECEIVER_NOT_EXPORTED);
			receivers.add(unlockReceiver);
		} else {
			register(unlockReceiver, ACTION_APP_UNLOCKED);
		}
		register(new AppSelectReceiver(this, (byte) 0), "com.torrovik.mobileguard.database.changed");
		register(new WatchDogResetReceiver(this, (byte) 0), Intent.ACTION_SCREEN_OFF);
		register(new WatchDogRestartReceiver(this, (byte) 0), Intent.ACTION_SCREEN_ON);
		startWatch();
	}

	private void register(android.content.BroadcastReceiver receiver, String action) {
		registerReceiver(receiver, new IntentFilter(action));
		receivers.add(receiver);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		String action = intent == null ? null : intent.getAction();
		if ("toast_start".equals(action)) {
			// 游戏启动：清理后台程序为游戏加速，完成后提示
			new RunningAppModel(this).startInstalledScan(new WatchDogCallback(this));
		} else if ("toast".equals(action)) {
			Toast.makeText(this, R.string.watchdog_game_accelerated, Toast.LENGTH_SHORT).show();
		}
		return START_STICKY;
	}

	public static String getOwnPackageName(WatchDogService s) {
		return s.getPackageName();
	}

	public static ProgressListener getScanListener(WatchDogService s) {
		return new WatchDogToastListener(s);
	}

	@Override
	public void onDestroy() {
		watching = false;
		isRunning = false;
		for (android.content.BroadcastReceiver receiver : receivers) {
			unregisterReceiver(receiver);
		}
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return new WatchDogBinder(this, (byte) 0);
	}

	public void startWatch() {
		new WatchDogThread(this).start();
	}

	/** 屏幕关闭后已放行的应用重新加锁 */
	public boolean shouldResetUnlocked() {
		return !((PowerManager) getSystemService(Context.POWER_SERVICE)).isInteractive();
	}

	public boolean isExcluded(String packageName) {
		return getPackageName().equals(packageName);
	}

	public static AppLockDal getAppDao(WatchDogService s) {
		return s.appDao;
	}

	public static ActivityManager getActivityManager(WatchDogService s) {
		return s.activityManager;
	}

	/** 加锁应用列表（AppLockDal 中的包名），选中的即加锁的 */
	public static void setSelectedPackages(WatchDogService s, List<String> packages) {
		s.lockedPackages = packages;
	}

	public static List<String> getLockedPackages(WatchDogService s) {
		return s.lockedPackages;
	}

	public static List<String> getUnlockedPackages(WatchDogService s) {
		return s.unlockedPackages;
	}

	/** 加速的游戏：每次都读存储的列表，运行中添加或删除的游戏随即生效 */
	public static List<String> getNotifyPackages(WatchDogService s) {
		return GameAccDao.getInstance(s).getPackNames();
	}

	public static List<String> getNotifiedPackages(WatchDogService s) {
		return s.notifiedPackages;
	}

	public static boolean isWatching(WatchDogService s) {
		return s.watching;
	}

	public static void setWatching(WatchDogService s, boolean watching) {
		s.watching = watching;
	}

	public static Clock getClock(WatchDogService s) {
		return s.clock;
	}

	public static void setCurrentTime(WatchDogService s, long time) {
		s.currentTime = time;
	}

	public static boolean isLockEnabled(WatchDogService s) {
		return ((TAApplication) s.getApplication()).getPreferences().getBoolean(PrivacySettingActivity.KEY_PRIVACY_ENABLED, Boolean.TRUE);
	}

	public static String getLastPackage(WatchDogService s) {
		return s.lastPackage;
	}

	public static void setLastPackage(WatchDogService s, String packageName) {
		s.lastPackage = packageName;
	}

	/** 前台换了应用：离开前台的应用不再放行 */
	public static void onPackageChanged(WatchDogService s) {
		s.unlockedPackages.remove(s.lastPackage);
	}

	public static NotifyTimer getNotifyTimer(WatchDogService s) {
		return s.notifyTimer;
	}

	public static Runnable getNotifyTask(WatchDogService s) {
		return s.notifyTask;
	}

	public static final class Clock {
		public long currentTime() {
			return System.currentTimeMillis();
		}
	}

	public static final class NotifyTimer {
		public void schedule(Runnable task) {
			new Thread(task).start();
		}
	}
}
