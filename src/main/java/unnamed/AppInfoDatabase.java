/*
 * Opens the app_info.db SQLite database from the app's database directory. The constructor first
 * copies the file from a bundled raw resource when it is missing, then opens it.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.torrovik.mobileguard.js.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class AppInfoDatabase {
  public static AppInfoDatabase instance;
  
  public SQLiteDatabase database;

  public AppInfoDatabase(Context context) {
    File file = context.getDatabasePath("app_info.db");
    // On first use app_info.db is copied from R.raw.app_info into the app's database directory.
    if (!file.exists()) {
      try {
        file.getParentFile().mkdirs();
        InputStream in = context.getResources().openRawResource(R.raw.app_info);
        FileOutputStream out = new FileOutputStream(file);
        byte[] buf = new byte[4096];
        // Copies in 4 KB chunks until read returns -1 at end of stream.
        for (int n; (n = in.read(buf)) > 0;) out.write(buf, 0, n);
        out.close();
        in.close();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    database = SQLiteDatabase.openOrCreateDatabase(file, null);
  }
}
