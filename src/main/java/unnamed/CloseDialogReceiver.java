package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torrovik.mobileguard.home.AgreementActivity;

/**
 * 协议界面按 Home 键离开时退出应用
 */
public final class CloseDialogReceiver extends BroadcastReceiver {
	final AgreementActivity activity;

	public CloseDialogReceiver(AgreementActivity activity, byte unused) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if ("homekey".equals(intent.getStringExtra("reason"))) {
			activity.unregisterReceiver(this);
			activity.exitApp();
			activity.finish();
		}
	}
}
