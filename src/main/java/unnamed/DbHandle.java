package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库文件的句柄。只打开一个连接(database)，openDatabase、open、getWritableDatabase
 * 都返回它，所以调用者在上面开启的事务也包含经由 DatabaseHelper 的写入
 */
public class DbHandle extends SQLiteOpenHelper {
	public SQLiteDatabase database;
	private DbCallback callback;

	public DbHandle(Context context, String name, int version) {
		super(context, name, null, version);
	}

	public synchronized SQLiteDatabase openDatabase(DbCallback callback) {
		if (callback != null)
			this.callback = callback;
		if (database == null || !database.isOpen())
			database = getWritableDatabase();
		return database;
	}

	public SQLiteDatabase open(DbCallback callback) {
		return openDatabase(callback);
	}

	public SQLiteDatabase getWritableDatabase(DbCallback callback) {
		return openDatabase(callback);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		if (callback != null)
			callback.onCreate(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if (callback != null)
			callback.onUpgrade(db, oldVersion, newVersion);
	}
}
