package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 隐藏媒体的记录：表 i（照片）、v（视频）、f（文档），列 _id, src（原路径）, des（隐藏后的路径）, name（原文件名）, ext（隐藏目录）
 */
public final class PrivacyDao {
	private static final String[] TABLES = { "i", "v", "f" };
	public SQLiteDatabase db;

	public PrivacyDao(Context context) {
		db = new SQLiteOpenHelper(context, "privacy_media.db", null, 1) {
			public void onCreate(SQLiteDatabase d) {
				for (String table : TABLES) {
					d.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, src TEXT, des TEXT, name TEXT, ext TEXT)");
				}
			}

			public void onUpgrade(SQLiteDatabase d, int oldVersion, int newVersion) {
			}
		}.getWritableDatabase();
	}

	public long insertRecord(int type, String src, String des, String name, String ext) {
		ContentValues values = new ContentValues();
		values.put("src", src);
		values.put("des", des);
		values.put("name", name);
		values.put("ext", ext);
		return db.insert(TABLES[type], null, values);
	}

	public void deleteRecord(int type, int id) {
		db.delete(TABLES[type], "_id=?", new String[] { String.valueOf(id) });
	}
}
