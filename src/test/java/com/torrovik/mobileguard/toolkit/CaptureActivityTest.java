package com.torrovik.mobileguard.toolkit;

import static com.torrovik.mobileguard.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.torrovik.mobileguard.js.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import unnamed.HttpPoster;

/**
 * 二维码扫描：预览帧里的二维码解出网址交给结果页；结果页去云端检测网址，网络不通时显示网络异常
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {
	@After
	public void tearDown() {
		System.clearProperty(HttpPoster.SERVER_PROPERTY);
	}

	@Test
	public void frameWithCodeOpensResultWhichShowsNetworkErrorWhenCloudIsDown() throws Exception {
		CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
		Camera camera = ReflectionHelpers.getField(capture, "camera");
		Camera.Size size = camera.getParameters().getPreviewSize();
		BitMatrix code = new QRCodeWriter().encode("http://www.example.com/a", BarcodeFormat.QR_CODE, size.height, size.height);
		byte[] frame = new byte[size.width * size.height * 3 / 2];
		for (int y = 0; y < size.height; y++)
			for (int x = 0; x < size.width; x++)
				frame[y * size.width + x] = (byte) (x < code.getWidth() && code.get(x, y) ? 0 : 255);
		shadowOf(camera).invokePreviewCallback(frame);
		shadowOf(Looper.getMainLooper()).idle();

		Intent result = shadowOf(capture).getNextStartedActivity();
		assertNotNull(result);
		assertEquals("http://www.example.com/a", result.getStringExtra("result"));

		System.setProperty(HttpPoster.SERVER_PROPERTY, "http://127.0.0.1:1");
		ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
		assertEquals("http://www.example.com/a", ((TextView) activity.findViewById(R.id.result_content)).getText().toString());
		waitFor(() -> ResultActivity.getDialog(activity) != null);
		assertEquals("网络连接异常，请稍后再试", ResultActivity.getResultView(activity).getText().toString());
		assertTrue(ResultActivity.getDialog(activity).isShowing());
	}
}
