package com.torrovik.mobileguard.toolkit.flashRing.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Size;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import unnamed.FlashController;
import unnamed.IncomingCallMonitor;

/**
 * 来电闪光：设置打开时响铃让服务按频率闪烁闪光灯，接听后停止并熄灭
 */
@RunWith(RobolectricTestRunner.class)
public class FlashIntentServiceTest {
	private static Intent nextService(Application app) {
		shadowOf(Looper.getMainLooper()).idle();
		for (Intent i; (i = shadowOf(app).getNextStartedService()) != null;)
			if (i.getComponent() != null && FlashIntentService.class.getName().equals(i.getComponent().getClassName()))
				return i;
		return null;
	}

	private static boolean torchSeen(boolean on) throws InterruptedException {
		for (int i = 0; i < 1000 && FlashController.torchOn != on; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return FlashController.torchOn == on;
	}

	@Test
	public void ringingBlinksTheTorchAndAnsweringStopsIt() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		CameraCharacteristics chars = ShadowCameraCharacteristics.newCameraCharacteristics();
		((ShadowCameraCharacteristics) Shadow.extract(chars)).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
				StreamConfigurationMapBuilder.newBuilder().addOutputSize(new Size(640, 480)).build());
		((ShadowCameraManager) Shadow.extract(app.getSystemService(Context.CAMERA_SERVICE))).addCamera("0", chars);
		app.getSharedPreferences("flashLed", 0).edit().putBoolean("isCommingFlash", true).putInt("flashFrequency", 50).commit();

		IncomingCallMonitor monitor = new IncomingCallMonitor(app);
		monitor.onCallStateChanged(TelephonyManager.CALL_STATE_RINGING, "13612345678");
		Intent start = nextService(app);
		assertEquals("flash_start", start.getAction());
		assertEquals(50, start.getIntExtra("flash_frequency", 200));
		ServiceController<FlashIntentService> service = Robolectric.buildService(FlashIntentService.class, start).create().startCommand(0, 1);
		assertTrue(torchSeen(true));
		assertTrue(torchSeen(false));
		assertTrue(torchSeen(true));

		monitor.onCallStateChanged(TelephonyManager.CALL_STATE_OFFHOOK, "13612345678");
		Intent stop = nextService(app);
		assertEquals("flash_offhook_stop", stop.getAction());
		service.withIntent(stop).startCommand(0, 2);
		Thread.sleep(200);
		assertTrue(torchSeen(false));
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(FlashController.torchOn);
	}
}
