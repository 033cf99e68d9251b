package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

public final class AppInfoDatabase {
  public static AppInfoDatabase instance;
  
  public SQLiteDatabase database;

  public AppInfoDatabase(Context context) {
    File file = context.getDatabasePath("app_info.db");
    // Opens app_info.db in the app's database directory, creating it if absent.
    database = SQLiteDatabase.openOrCreateDatabase(file, null);
  }
}
