/*
 * Stores chosen game package names in one SQLite table through a single lazily created instance.
 * Each method opens the database, runs one query, insert or delete, then closes it; the methods
 * are synchronized on the shared instance so these steps do not interleave.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torrovik.mobileguard.toolkit.softManage.module.SoftEntry;

import java.util.ArrayList;
import java.util.List;

public final class GameAccDao {
	/**
	 * Created on the first getInstance call; later calls ignore their context argument.
	 */
	private static GameAccDao instance;

	private final String tableName;
	private GameAccDbHelper dbHelper;

	private GameAccDao(Context context) {
		tableName = "gameName";
		dbHelper = new GameAccDbHelper(context, "gameAcc.db");
	}

	public final static GameAccDao getInstance(Context context) {
		if (instance == null) {
			instance = new GameAccDao(context);
		}
		return instance;
	}

	public final synchronized List<String> getPackNames() {
		List<String> packNames = new ArrayList<String>();
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		// Column 1 of this projection is packName, which the loop below reads.
		Cursor cursor = db.query(tableName, new String[] { "_id", "packName" },
				null, null, null, null, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				packNames.add(cursor.getString(1));
			}
		}
		cursor.close();
		db.close();
		return packNames;
	}

	public final synchronized void insert(SoftEntry entry) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("packName", entry.packageName);
		// The table has no unique constraint, so each call adds a row even if the package name is
		// already stored.
		db.insert(tableName, null, values);
		db.close();
	}

	public final synchronized void delete(String packName) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// Deletes every row whose package name matches.
		db.delete(tableName, "packName=?", new String[] { packName });
		db.close();
	}

}
