package com.torrovik.mobileguard.toolkit;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.torrovik.mobileguard.js.R;

import unnamed.FlashController;
import unnamed.LegacyFlashController;
import unnamed.LightActivityClickListener;

/**
 * 手电筒: one button switches the torch through the shared flash controller.
 */
public class LightActivity extends Activity {
	private Button switchButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.toolkit_light);
		switchButton = (Button) findViewById(R.id.light_switch);
		switchButton.setOnClickListener(new LightActivityClickListener(this));
		showState();
	}

	/** the same toggle as the notification's open_flash */
	public static void toggleFlash(LightActivity a) {
		FlashController controller = LegacyFlashController.getInstance(a);
		if (!FlashController.torchOn) {
			controller.turnOn();
		} else {
			controller.turnOff();
			controller.releaseCamera();
		}
		a.showState();
	}

	private void showState() {
		switchButton.setText(FlashController.torchOn ? "关闭手电筒" : "打开手电筒");
	}
}
