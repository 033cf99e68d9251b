/*
 * Handles messages for ProtectInstallUI: code 0 makes its status view visible and other codes are
 * ignored; it uses the looper of the constructing thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.torrovik.mobileguard.safereport.ProtectInstallUI;

public final class ProtectInstallHandler extends Handler {
	final ProtectInstallUI activity;
	public ProtectInstallHandler(ProtectInstallUI activity) {
		this.activity = activity;
	}
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			ProtectInstallUI.getStatusView(activity).setVisibility(View.VISIBLE);
			break;
		}
	}
}
