/*
 * Redraws ProtectInstallUI's list on a com.torrovik.mobileguard.PACKAGE_UPDATE broadcast when the
 * adapter exists; other actions change nothing.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torrovik.mobileguard.safereport.ProtectInstallUI;

public final class ProtectInstallPackageReceiver extends BroadcastReceiver {
	final ProtectInstallUI activity;
	public ProtectInstallPackageReceiver(ProtectInstallUI activity) {
		this.activity = activity;
	}
//包更新时刷新列表。
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// The packageName extra is read before the action check, so any broadcast without it
		// throws a NullPointerException here.
		String packageName = intent.getStringExtra("packageName").replaceAll("package:", "");
		if ("com.torrovik.mobileguard.PACKAGE_UPDATE".equals(action)) {
			if (ProtectInstallUI.getAdapter(activity) != null) {
				ProtectInstallUI.getAdapter(activity).notifyDataSetChanged();
			}
		}
	}
}
