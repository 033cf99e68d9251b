package com.torrovik.mobileguard.toolkit;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceView;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.torrovik.mobileguard.js.R;

import unnamed.CameraConfig;
import unnamed.CameraPreviewCallback;

/**
 * 二维码扫描: preview frames are decoded one at a time until one holds a code; its text goes to
 * ResultActivity.
 */
public class CaptureActivity extends Activity {
	private static final int DECODE = 1;
	private Camera camera;
	private final CameraConfig cameraConfig = new CameraConfig();
	private CameraPreviewCallback previewCallback;
	private final MultiFormatReader reader = new MultiFormatReader();
	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == DECODE)
				decode((byte[]) msg.obj, msg.arg1, msg.arg2);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.toolkit_capture);
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			camera = Camera.open();
			cameraConfig.init(camera);
			previewCallback = new CameraPreviewCallback(cameraConfig);
			camera.setPreviewCallback(previewCallback);
			camera.setPreviewDisplay(((SurfaceView) findViewById(R.id.capture_preview)).getHolder());
			camera.startPreview();
			previewCallback.setHandler(handler, DECODE);
		} catch (Exception e) {
			Toast.makeText(this, R.string.light_camera_error, Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	private void decode(byte[] data, int width, int height) {
		Result result = null;
		try {
			result = reader.decode(new BinaryBitmap(new HybridBinarizer(
					new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false))));
		} catch (Exception e) {
			// no code in this frame
		} finally {
			reader.reset();
		}
		if (result == null) {
			previewCallback.setHandler(handler, DECODE);
			return;
		}
		startActivity(new Intent(this, ResultActivity.class).putExtra("result", result.getText()));
		finish();
	}

	@Override
	protected void onPause() {
		if (camera != null) {
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
		super.onPause();
	}
}
