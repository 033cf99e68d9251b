package com.torrovik.mobileguard.deskfloating;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.net.TrafficStats;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.torrovik.mobileguard.js.R;

import unnamed.AppSettings;
import unnamed.FlowDragListener;
import unnamed.FlowFloatingListener;
import unnamed.FlowRefreshHandler;

/**
 * 桌面流量悬浮窗：每 3 秒显示一次总网速，可拖动，位置存为 flow_lastx/flow_lasty
 */
public class FlowFloatingView extends View {

	private static FlowFloatingView instance;
	public static WindowManager windowManager;
	private static View floatingView;
	private WindowManager.LayoutParams windowParams;
	private SharedPreferences preferences;
	private Context appContext;
	private AppSettings settings;
	private FlowRefreshHandler refreshHandler;
	private FlowFloatingListener monitorListener;
	private boolean canShow; // show() 打开，hide() 关闭
	private boolean windowShown;
	private long lastTotalBytes;

	private FlowFloatingView(Context context) {
		super(context);
		appContext = context.getApplicationContext();
		settings = AppSettings.getInstance();
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		preferences = context.getSharedPreferences("flow_floating_window", Context.MODE_PRIVATE);
		floatingView = LayoutInflater.from(context).inflate(R.layout.layout_flow_float_window, null);
		floatingView.setOnTouchListener(new FlowDragListener(this));
		windowParams = new WindowManager.LayoutParams();
		windowParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		windowParams.format = PixelFormat.RGBA_8888;
		windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		windowParams.x = preferences.getInt("flow_lastx", getResources().getDisplayMetrics().widthPixels / 2);
		windowParams.y = preferences.getInt("flow_lasty", 0);
		refreshHandler = new FlowRefreshHandler(this);
		monitorListener = new FlowFloatingListener(this);
	}

	public static FlowFloatingView getInstance(Context context) {
		if (instance == null) {
			instance = new FlowFloatingView(context);
		}
		return instance;
	}

	public final void show() {
		canShow = true;
		monitorListener.onStartTask();
	}

	public final void hide() {
		canShow = false;
		monitorListener.onStopTask();
	}

	public final void showWindow() {
		if (!windowShown) {
			windowManager.addView(floatingView, windowParams);
			windowShown = true;
		}
	}

	public final void hideWindow() {
		if (windowShown) {
			try {
				windowManager.removeView(floatingView);
			} catch (IllegalArgumentException ignored) {
			}
			windowShown = false;
		}
	}

	public static void startMonitor(FlowFloatingView view) {
		view.lastTotalBytes = TrafficStats.getTotalRxBytes() + TrafficStats.getTotalTxBytes();
		view.refreshHandler.removeMessages(3);
		view.refreshHandler.sendEmptyMessage(3);
	}

	public static void stopMonitor(FlowFloatingView view) {
		view.refreshHandler.removeMessages(3);
		view.hideWindow();
	}

	public static View getFloatingView() {
		return floatingView;
	}

	public static WindowManager.LayoutParams getWindowParams(FlowFloatingView view) {
		return view.windowParams;
	}

	public static SharedPreferences getPreferences(FlowFloatingView view) {
		return view.preferences;
	}

	public static Context getAppContext(FlowFloatingView view) {
		return view.appContext;
	}

	public static void setAppContext(FlowFloatingView view, Context context) {
		view.appContext = context;
	}

	public static boolean canShow(FlowFloatingView view) {
		return view.canShow;
	}

	public static AppSettings getSettings(FlowFloatingView view) {
		return view.settings;
	}

	public static boolean isWindowShown(FlowFloatingView view) {
		return view.windowShown;
	}

	public static long getLastTotalBytes(FlowFloatingView view) {
		return view.lastTotalBytes;
	}

	public static void setLastTotalBytes(FlowFloatingView view, long bytes) {
		view.lastTotalBytes = bytes;
	}
}
