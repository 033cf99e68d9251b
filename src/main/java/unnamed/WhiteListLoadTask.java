/*
 * Loads the saved white list as a Runnable. For each saved package name that is still installed,
 * it builds an AppItem with label, version name and icon and passes it to the activity, acting as
 * AppScanListener. It then saves back only the names that resolved and signals the end of the
 * scan.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.torrovik.mobileguard.rubbish.WhileAppListActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class WhiteListLoadTask implements Runnable {
	final WhileAppListActivity activity;

	public WhiteListLoadTask(WhileAppListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		WhileAppListActivity.setAppUtils(activity, new AppUtils());
		WhileAppListActivity.initAppList(activity);

		Context context = activity;
		AppScanListener listener = activity;

		List<String> whiteList = AppUtils.readWhiteList(context);
		List<String> validPackages = new ArrayList<String>();
		PackageManager pm = context.getPackageManager();

		// An empty white list skips the loop, and an empty list is saved.
		if (whiteList.size() > 0) {
			Iterator<String> it = whiteList.iterator();

			while (it.hasNext()) {
				String packageName = it.next();
				try {
					PackageInfo pkgInfo = pm.getPackageInfo(packageName,
							64);
					AppItem item = new AppItem();

					item.packageName = pkgInfo.packageName;
					item.name = pm.getApplicationLabel(pkgInfo.applicationInfo)
							.toString();
					item.summary = pkgInfo.versionName;
					item.image = pm.getApplicationIcon(packageName);

					validPackages.add(packageName);
					listener.onAppFound(item);
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
			}
		}

		// Keep only the packages that are still installed
		AppUtils.saveWhiteList(validPackages, context);

		validPackages.size();
		// Called even when no package was found.
		listener.onScanFinished();
	}
}
