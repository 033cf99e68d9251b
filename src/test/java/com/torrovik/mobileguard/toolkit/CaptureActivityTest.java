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
import com.torrovik.mobileguard.server.CloudServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import unnamed.HttpPoster;

/**
 * 二维码扫描：预览帧里的二维码解出网址交给结果页；结果页去云端检测网址，显示威胁或安全，网络不通时显示网络异常
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {
	@After
	public void tearDown() {
		System.clearProperty(HttpPoster.SERVER_PROPERTY);
	}

	/** 预览帧里出现内容为 text 的二维码，返回扫描界面打开结果页的 Intent */
	private static Intent scan(String text) throws Exception {
		CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
		Camera camera = ReflectionHelpers.getField(capture, "camera");
		Camera.Size size = camera.getParameters().getPreviewSize();
		BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.height, size.height);
		byte[] frame = new byte[size.width * size.height * 3 / 2];
		for (int y = 0; y < size.height; y++)
			for (int x = 0; x < size.width; x++)
				frame[y * size.width + x] = (byte) (x < code.getWidth() && code.get(x, y) ? 0 : 255);
		shadowOf(camera).invokePreviewCallback(frame);
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(capture).getNextStartedActivity();
	}

	/** 结果页检测网址后显示的结论 */
	private static String check(Intent result) throws Exception {
		ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
		waitFor(() -> ResultActivity.getResultView(activity).getText().toString().contains("威胁"));
		return ResultActivity.getResultView(activity).getText().toString();
	}

	@Test
	public void frameWithCodeOpensResultWhichShowsNetworkErrorWhenCloudIsDown() throws Exception {
		Intent result = scan("http://www.example.com/a");
		assertNotNull(result);
		assertEquals("http://www.example.com/a", result.getStringExtra("result"));

		System.setProperty(HttpPoster.SERVER_PROPERTY, "http://127.0.0.1:1");
		ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
		assertEquals("http://www.example.com/a", ((TextView) activity.findViewById(R.id.result_content)).getText().toString());
		waitFor(() -> ResultActivity.getDialog(activity) != null);
		assertEquals("网络连接异常，请稍后再试", ResultActivity.getResultView(activity).getText().toString());
		assertTrue(ResultActivity.getDialog(activity).isShowing());
	}

	@Test
	public void addressKnownAsDangerousShowsTheThreatAnotherOneSafe() throws Exception {
		CloudServer server = new CloudServer().start(0).useAsServer();
		server.addDangerousUrl("http://bad.example.com/a");
		assertEquals("发现威胁:恶意链接", check(scan("http://bad.example.com/a")));
		assertEquals("未发现威胁:安全链接", check(scan("http://www.example.com/a")));
		server.stop();
	}
}
