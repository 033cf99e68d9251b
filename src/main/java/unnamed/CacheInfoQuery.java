/*
 * Runnable that reads one package's row from the app_cache_info table and turns its stored cache
 * paths into files under external storage. It then sends the files that exist to the shared
 * ScanController for cleaning. The database singleton is created on first use from the context
 * given here.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.Environment;

import com.torrovik.mobileguard.optimize.module.service.PackageReceiver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class CacheInfoQuery implements Runnable {
    final PackageReceiver receiver;
    private final Context context;
    private final String packageName;

    public CacheInfoQuery(PackageReceiver receiver, Context context, String packageName) {
        this.receiver = receiver;
        this.context = context;
        this.packageName = packageName;
    }

    @Override
    public final void run() {
        Context context = this.context;
        AppInfoDatabase instance;
        if (AppInfoDatabase.instance == null) {
            if (context == null) {
                // A context is needed only to create the database; once AppInfoDatabase.instance
                // exists, a null context passes.
                throw(new IllegalArgumentException( "The argument context can't be null!!!" ));
            }
            AppInfoDatabase.instance = new AppInfoDatabase(context);
        }
        instance = AppInfoDatabase.instance;

        PackageSummary info = null;
        String packageName = this.packageName;
        // The package name is bound as a query argument rather than pasted into the SQL text.
        Cursor cursor = instance.database.rawQuery("select * from app_cache_info where package_name = ?", new String[]{packageName});
        if (cursor != null) {
            // Only the first matching row is read, so further rows for the same package are
            // ignored.
            if (cursor.moveToFirst()) {
                info = new PackageSummary();
                info.kind = cursor.getInt(cursor.getColumnIndex("_id"));
                info.label = cursor.getString(cursor.getColumnIndex("app_name"));
                // The cache_path column is kept in versionName, which the splitting step below
                // reads as the joined path list.
                info.versionName = cursor.getString(cursor.getColumnIndex("cache_path"));
                String packageName1 = cursor.getString(cursor.getColumnIndex("package_name"));
                info.packageName = packageName1;
            }
            cursor.close();
        }
        if (info != null) {
            // the cache paths are stored joined by '|'
            String cachePath = info.versionName;
            // split takes a regex, so the bar is escaped; for example "a/cache|b/tmp" gives
            // "a/cache" and "b/tmp".
            String[] splitPaths = cachePath.split("\\|");
            List<String> pathList = new ArrayList<String>();
            for (String splitPath : splitPaths) {
                // Each stored path is relative and is resolved against the external storage root;
                // missing files are dropped.
                File cacheFile = new File(Environment.getExternalStorageDirectory(), splitPath);
                if (cacheFile.exists()) {
                    pathList.add(cacheFile.getAbsolutePath());
                }
            }
            // Cleaning runs only if at least one cache path still exists on disk.
            if (pathList.size() > 0) {
                ScanController shared = ReceiverHolder.sharedRef;
                shared.clean(pathList);
            }
        }
    }
}
