package com.torrovik.mobileguard.js;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.torrovik.mobileguard.TAApplication;
import com.torrovik.mobileguard.deskfloating.FlowFloatingView;
import com.torrovik.mobileguard.deskfloating.MemoryFloatingView;

import java.io.File;

import unnamed.AntiTheftManager;
import unnamed.AppLoadState;
import unnamed.CrashHandler;
import unnamed.CrashLogUploader;
import unnamed.LockCloseClickListener;
import unnamed.LockTouchListener;
import unnamed.SharedState;
import unnamed.StartupHandler;
import unnamed.StartupWaiter;
import unnamed.UnlockClickListener;

/**
 * 应用入口：启动时建立延迟启动的处理器，闪屏或开机广播放行后启动各后台服务
 */
public class SecurityApplication extends TAApplication {
	public static final Object startupLock = new Object();
	/** Set when preload() or onBoot() releases the start-up, so a release before the wait is kept. */
	public static boolean startupReleased;
	public static boolean startupFinished;
	public static int rootStatus;
	public static int rootCheckMode;
	public static int scanOption;
	public static int cleanConfig;

	private static SecurityApplication instance;
	private static Context appContext;
	private static AntiTheftManager antiTheftManager;
	private static View lockView;
	private static EditText passwordInput;

	public Handler startupHandler;
	public FlowFloatingView flowFloatingView;
	private MemoryFloatingView memoryFloatingView;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		appContext = getApplicationContext();
		// A new process starts with the start-up held until preload() or onBoot() releases it.
		startupReleased = false;
		CrashHandler.getInstance().init(this);
		CrashHandler.getInstance().setFileCallback(new CrashLogUploader(this));
		startupHandler = new StartupHandler(this);
		AntiTheftManager.setLockScreenStarter(new Runnable() {
			@Override
			public void run() {
				startLockScreen();
			}
		});
		SharedState.state = new AppLoadState(this);
		new Thread(new StartupWaiter(this)).start();
	}

	public static SecurityApplication getInstance() {
		return instance;
	}

	public static Context getAppContext() {
		return appContext;
	}

	/**
	 * 闪屏时放行延迟启动
	 */
	public static void preload() {
		synchronized (startupLock) {
			startupReleased = true;
			startupLock.notifyAll();
		}
		// After the start-up has run once (a declined agreement stops its services), each release starts them again.
		if (startupFinished) {
			instance.startupHandler.sendEmptyMessage(1);
		}
	}

	/**
	 * 开机时放行延迟启动
	 */
	public static void onBoot() {
		preload();
	}

	public static void initialize(Context context) {
		appContext = context.getApplicationContext();
	}

	public static void setAntiTheftManager(AntiTheftManager manager) {
		antiTheftManager = manager;
	}

	/**
	 * 建立下载目录
	 */
	public static void initDownloader(Context context) {
		File dir = context.getExternalFilesDir("download");
		if (dir != null) {
			dir.mkdirs();
		}
	}

	public void initDropDirAndShowInfoBar() {
		initDownloader(this);
	}

	public static void onStartupFinished(SecurityApplication app) {
		if (SharedState.state != null) {
			SharedState.state.onLoadComplete();
		}
	}

	public static void handleLoadComplete() {
		startupFinished = true;
	}

	public static void setMemoryFloatingView(SecurityApplication app, MemoryFloatingView view) {
		app.memoryFloatingView = view;
	}

	public static MemoryFloatingView getMemoryFloatingView(SecurityApplication app) {
		return app.memoryFloatingView;
	}

	public static AntiTheftManager getLockSettings() {
		if (antiTheftManager == null) {
			antiTheftManager = AntiTheftManager.getInstance(appContext);
		}
		return antiTheftManager;
	}

	public static EditText getPasswordInput() {
		return passwordInput;
	}

	/**
	 * 开机锁屏：在所有界面之上显示密码窗口
	 */
	public static void startLockScreen() {
		if (lockView != null) {
			return;
		}
		getLockSettings().setLocked(true);
		lockView = View.inflate(appContext, R.layout.window_boot_lock, null);
		passwordInput = (EditText) lockView.findViewById(R.id.lock_password);
		TextView hint = (TextView) lockView.findViewById(R.id.lock_hint);
		lockView.findViewById(R.id.lock_unlock).setOnClickListener(new UnlockClickListener(hint));
		lockView.findViewById(R.id.lock_close).setOnClickListener(new LockCloseClickListener());
		lockView.setOnTouchListener(new LockTouchListener());
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_SYSTEM_ERROR, 0,
				PixelFormat.TRANSLUCENT);
		params.gravity = Gravity.CENTER;
		getWindowManager().addView(lockView, params);
	}

	/**
	 * 关闭锁屏窗口
	 */
	public static void hideLockWindow() {
		if (lockView != null) {
			getWindowManager().removeView(lockView);
			lockView = null;
			passwordInput = null;
		}
	}

	public static void notifyUnlocked() {
		getLockSettings().setLocked(false);
	}

	/**
	 * 触摸锁屏窗口时把焦点放回密码框
	 */
	public static void handleLockTouchUp() {
		if (passwordInput != null) {
			passwordInput.requestFocus();
		}
	}

	private static WindowManager getWindowManager() {
		return (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
	}
}
