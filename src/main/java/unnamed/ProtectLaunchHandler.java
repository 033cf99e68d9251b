/*
 * Handles messages for ProtectLaunchUI: code 0 makes its status view visible and other codes are
 * ignored; it uses the looper of the constructing thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.torrovik.mobileguard.safereport.ProtectLaunchUI;

public final class ProtectLaunchHandler extends Handler {
	final ProtectLaunchUI activity;
	public ProtectLaunchHandler(ProtectLaunchUI activity) {

		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			ProtectLaunchUI.getStatusView(activity).setVisibility(View.VISIBLE);
			break;

		}
	}
}
