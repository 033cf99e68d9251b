package com.torrovik.mobileguard.toolkit.flashRing.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.FlashController;
import unnamed.FlashServiceHandler;
import unnamed.LegacyFlashController;

/**
 * Blinks the torch while a call rings: flash_start (extra flash_frequency, ms) starts, flash_stop and
 * flash_offhook_stop end it.
 */
public class FlashIntentService extends Service {
	private static FlashIntentService instance;
	private static volatile boolean flashing;
	private FlashController camera;
	private FlashServiceHandler handler;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		handler = new FlashServiceHandler(this);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		String action = intent == null ? null : intent.getAction();
		if ("flash_start".equals(action)) {
			startFlash(intent.getIntExtra("flash_frequency", 200));
		} else {
			stopFlash();
			stopSelf();
		}
		return START_NOT_STICKY;
	}

	private void startFlash(final int frequency) {
		if (flashing)
			return;
		flashing = true;
		camera = LegacyFlashController.getInstance(this);
		new Thread(new Runnable() {
			@Override
			public void run() {
				boolean on = false;
				while (flashing) {
					on = !on;
					// the camera is driven on the main thread: its callbacks need a looper
					handler.post(on ? turnOn : turnOff);
					// stopFlash wakes this wait through the handler
					synchronized (FlashController.lock) {
						try {
							FlashController.lock.wait(frequency);
						} catch (InterruptedException e) {
							break;
						}
					}
				}
				handler.post(release);
			}
		}).start();
	}

	private final Runnable turnOn = new Runnable() {
		@Override
		public void run() {
			if (camera != null)
				camera.turnOn();
		}
	};

	private final Runnable turnOff = new Runnable() {
		@Override
		public void run() {
			if (camera != null)
				camera.turnOff();
		}
	};

	private final Runnable release = new Runnable() {
		@Override
		public void run() {
			if (camera == null)
				return;
			camera.turnOff();
			camera.releaseCamera();
			camera = null;
		}
	};

	/** ends the blinking (call answered, hung up or intercepted) */
	public static void stopFlash() {
		flashing = false;
		FlashIntentService service = instance;
		if (service != null)
			service.handler.sendEmptyMessage(1);
	}

	/** an outgoing call never blinks */
	public static void notifyOutgoingCall() {
		stopFlash();
	}

	public static FlashController getCamera(FlashIntentService service) {
		return service.camera;
	}

	@Override
	public void onDestroy() {
		if (instance == this)
			instance = null;
		super.onDestroy();
	}
}
