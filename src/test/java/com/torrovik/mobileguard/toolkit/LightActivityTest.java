package com.torrovik.mobileguard.toolkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.util.Size;
import android.widget.Button;

import com.torrovik.mobileguard.js.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import unnamed.FlashController;

/**
 * 手电筒：按钮经 LegacyFlashController（SDK>20 走 Camera2）点亮、熄灭闪光灯，按钮文字随之变化
 */
@RunWith(RobolectricTestRunner.class)
public class LightActivityTest {
	/** A back camera with a flash, for the torch. */
	public static void addCamera() {
		CameraCharacteristics chars = ShadowCameraCharacteristics.newCameraCharacteristics();
		((ShadowCameraCharacteristics) Shadow.extract(chars)).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
				StreamConfigurationMapBuilder.newBuilder().addOutputSize(new Size(640, 480)).build());
		CameraManager cameras = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
		((ShadowCameraManager) Shadow.extract(cameras)).addCamera("0", chars);
	}

	@Test
	public void buttonLightsAndPutsOutTheTorch() {
		addCamera();
		LightActivity activity = Robolectric.buildActivity(LightActivity.class).setup().get();
		Button button = (Button) activity.findViewById(R.id.light_switch);
		button.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(FlashController.torchOn);
		assertEquals("关闭手电筒", button.getText().toString());
		button.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(FlashController.torchOn);
		assertEquals("打开手电筒", button.getText().toString());
	}
}
