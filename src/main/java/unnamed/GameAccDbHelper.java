/*
 * Opens the given SQLite file at schema version 1, creates the gameName table of autoincrement id
 * and non-null package name on first creation, and does nothing on upgrade.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class GameAccDbHelper extends SQLiteOpenHelper {

	public GameAccDbHelper(Context context, String name) {
		super(context, name, null, 1);
	}

	@Override
	public final void onCreate(SQLiteDatabase sqLiteDatabase) {
		sqLiteDatabase
				.execSQL("create table if not exists gameName (_id integer primary key autoincrement, packName String not null);");
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
