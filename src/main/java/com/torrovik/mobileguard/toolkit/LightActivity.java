package com.torrovik.mobileguard.toolkit;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
	// the torch comes on later (Camera2) or from the notification: its broadcast refreshes the button
	private final BroadcastReceiver torchReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			showState();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.toolkit_light);
		switchButton = (Button) findViewById(R.id.light_switch);
		switchButton.setOnClickListener(new LightActivityClickListener(this));
		showState();
		registerReceiver(torchReceiver, new IntentFilter("update_torch_all_icon"));
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(torchReceiver);
		super.onDestroy();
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
