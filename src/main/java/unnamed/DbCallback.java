package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * 数据库文件新建或升级时的回调
 */
public interface DbCallback {
	void onCreate(SQLiteDatabase db);

	void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
