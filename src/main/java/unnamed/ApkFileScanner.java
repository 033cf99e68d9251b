/*
 * Runnable that walks external storage for APK files and keeps those whose archive package name
 * matches the given package. It then hands the matching paths to the shared ScanController for
 * cleaning.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.torrovik.mobileguard.optimize.module.service.PackageReceiver;

import java.util.ArrayList;
import java.util.List;

public final class ApkFileScanner implements Runnable {
    final PackageReceiver receiver;
    private final String packageName;
    private final Context context;

    public ApkFileScanner(PackageReceiver receiver, String packageName, Context context) {
        this.receiver = receiver;
        this.packageName = packageName;
        this.context = context;
    }

    @Override
    public final void run() {
        List<String> apks = new ArrayList<String>();
        List<String> apkPaths = new ArrayList<String>();
        ApkFinder.collectApkFiles(Environment.getExternalStorageDirectory(), apkPaths);
        for (String path : apkPaths) {
            String pkgName = packageName;
            PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
            // getPackageArchiveInfo returns null for a file it cannot parse, and equals(null) is
            // false, so unreadable archives are skipped instead of throwing.
            if (pkgName.equals(packageInfo != null ? packageInfo.applicationInfo.packageName : null)) {
                apks.add(path);
            }
        }
        // clean is called only when at least one path matched, so an empty list never reaches
        // ScanController.
        if (apks.size() > 0) {
            ScanController shared = ReceiverHolder.sharedRef;
            shared.clean(apks);
        }
    }
}
