/*
 * Redraws ProtectLaunchUI's list on a com.torrovik.mobileguard.PACKAGE_UPDATE broadcast when the
 * adapter exists; other actions change nothing.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torrovik.mobileguard.safereport.ProtectLaunchUI;

public final class ProtectLaunchPackageReceiver extends BroadcastReceiver {
	final ProtectLaunchUI activity;
	public ProtectLaunchPackageReceiver(ProtectLaunchUI activity) {

		this.activity = activity;
	}

	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();

		String pkgName = intent.getStringExtra("packageName");
		// The extra is read before the action check, so any broadcast without packageName throws a
		// NullPointerException here.
		pkgName = pkgName.replaceAll("package:", "");

		// 查看触发操作
		if ("com.torrovik.mobileguard.PACKAGE_UPDATE".equals(action)) {

			if (ProtectLaunchUI.getAdapter(activity) != null) {
				ProtectLaunchUI.getAdapter(activity).notifyDataSetChanged();
			}

		}

	}
}
