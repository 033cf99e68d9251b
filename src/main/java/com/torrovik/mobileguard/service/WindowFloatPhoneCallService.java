package com.torrovik.mobileguard.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;

import org.json.JSONException;

import unnamed.AppSettings;
import unnamed.CloudSyncClient;
import unnamed.FloatCloseClickListener;
import unnamed.FloatWindowDragListener;
import unnamed.FloatWindowHandler;
import unnamed.HarassRequestBuilder;
import unnamed.NetworkUtils;
import unnamed.PhoneNumberResponseHandler;
import unnamed.PhoneRegionLookup;

/**
 * 来去电归属地悬浮窗。operation 100 + phoneNum 显示，101 清除。
 */
public class WindowFloatPhoneCallService extends Service {

	public static WindowManager windowManager;
	public static boolean isFloatShown;
	public WindowManager.LayoutParams layoutParams;
	public Handler dismissHandler;
	private View floatView;
	private LinearLayout colorLayout;
	private TextView markCountText;
	private TextView markTypeText;
	private SharedPreferences preferences;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		preferences = getSharedPreferences("call_float_window", Context.MODE_PRIVATE);
		dismissHandler = new FloatWindowHandler(this);
		layoutParams = new WindowManager.LayoutParams();
		layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		layoutParams.format = PixelFormat.RGBA_8888;
		layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		layoutParams.x = preferences.getInt("lastx", 0);
		layoutParams.y = preferences.getInt("lasty", 0);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null) {
			switch (intent.getIntExtra("operation", 0)) {
			case 100:
				if (AppSettings.getInstance().isDeskWindowAttributionStatusEnabled()) {
					showFloatView(intent.getStringExtra("phoneNum"));
				}
				break;
			case 101:
				dismissHandler.sendEmptyMessage(1);
				break;
			}
		}
		return START_NOT_STICKY;
	}

	private void showFloatView(String number) {
		if (isFloatShown) {
			removeFloatView(windowManager, floatView);
		}
		floatView = LayoutInflater.from(this).inflate(R.layout.layout_call_float_window, null);
		colorLayout = (LinearLayout) floatView.findViewById(R.id.call_float_color_layout);
		markCountText = (TextView) floatView.findViewById(R.id.call_float_mark_count);
		markTypeText = (TextView) floatView.findViewById(R.id.call_float_mark_type);
		((TextView) floatView.findViewById(R.id.call_float_number)).setText(number);
		((TextView) floatView.findViewById(R.id.call_float_region)).setText(PhoneRegionLookup.getInstance(this).getRegion(number));
		floatView.findViewById(R.id.call_float_close).setOnClickListener(new FloatCloseClickListener(this));
		floatView.setOnTouchListener(new FloatWindowDragListener(this));
		windowManager.addView(floatView, layoutParams);
		isFloatShown = true;
		// 云端标记（多少人标记为何种号码）
		if (!TextUtils.isEmpty(number) && NetworkUtils.isNetworkConnected(this)) {
			try {
				CloudSyncClient.getInstance().uploadJson(HarassRequestBuilder.buildContactCheckRequest(this, number), new PhoneNumberResponseHandler(this));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	public static void removeFloatView(WindowManager manager, View view) {
		if (isFloatShown) {
			try {
				manager.removeView(view);
			} catch (IllegalArgumentException ignored) {
			}
			isFloatShown = false;
		}
	}

	@Override
	public void onDestroy() {
		removeFloatView(windowManager, floatView);
		super.onDestroy();
	}

	public static View getFloatView(WindowFloatPhoneCallService service) {
		return service.floatView;
	}

	public static SharedPreferences getPreferences(WindowFloatPhoneCallService service) {
		return service.preferences;
	}

	public static LinearLayout getColorLayout(WindowFloatPhoneCallService service) {
		return service.colorLayout;
	}

	public static TextView getMarkCountText(WindowFloatPhoneCallService service) {
		return service.markCountText;
	}

	public static TextView getMarkTypeText(WindowFloatPhoneCallService service) {
		return service.markTypeText;
	}
}
