package com.torrovik.mobileguard;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import unnamed.ActivityCollector;
import unnamed.PreferenceStore;
import unnamed.SharedPreferenceStore;

/**
 * 应用基类：持有全局设置（偏好文件 "mobileguard"）和运行状态，记录打开的界面
 */
public class TAApplication extends Application {
	private static TAApplication instance;
	private PreferenceStore preferenceStore;
	private boolean running;

	public TAApplication() {
		// Set before anything else runs, since static initialisers elsewhere call getInstance().
		instance = this;
	}

	public static TAApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		running = true;
		registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
				ActivityCollector.getInstance().addActivity(activity);
			}

			@Override
			public void onActivityDestroyed(Activity activity) {
				ActivityCollector.getInstance().removeActivity(activity);
			}

			@Override
			public void onActivityStarted(Activity activity) {
			}

			@Override
			public void onActivityResumed(Activity activity) {
			}

			@Override
			public void onActivityPaused(Activity activity) {
			}

			@Override
			public void onActivityStopped(Activity activity) {
			}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
			}
		});
	}

	public PreferenceStore getPreferenceStore() {
		if (preferenceStore == null) {
			preferenceStore = new SharedPreferenceStore(getSharedPreferences("mobileguard", Context.MODE_PRIVATE));
		}
		return preferenceStore;
	}

	public PreferenceStore getPreferences() {
		return getPreferenceStore();
	}

	/**
	 * 重新读取设置文件
	 */
	public void refreshSettings() {
		preferenceStore = null;
	}

	public boolean isRunning() {
		return running;
	}

	public void setRunning(Boolean running) {
		this.running = running.booleanValue();
	}

	/**
	 * 退出应用：关闭所有界面
	 */
	public void exitApp(Boolean isBackground) {
		ActivityCollector.getInstance().finishAll();
		setRunning(Boolean.FALSE);
	}
}
