/*
 * Stores favorites in the "favorite" table of database file_explorer, version 1, with the columns
 * _id, title and location. Each new helper replaces the static instance that getInstance returns.
 * addFavorite skips a location that is already stored and tells the listener after inserting;
 * removeFavorite deletes by row id without notifying anyone.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class FavoriteDbHelper extends SQLiteOpenHelper {
    private boolean created;

    /**
     * True only if onCreate ran on this instance, that is, the table was created when the database
     * was first opened through it.
     */
    public final boolean isCreated() {
        return created;
    }

    public FavoriteDbHelper(Context c, FavoriteChangeListener favoriteChangeListener) {
        super(c, "file_explorer", null, 1);
        instance = this;
        listener = favoriteChangeListener;
    }

    private static FavoriteDbHelper instance;

    public static FavoriteDbHelper getInstance() {
        return instance;
    }

    public final Cursor queryFavorites() {
        return getReadableDatabase().query("favorite", null, null, null, null, null, null);
    }

    /**
     * Returns -1 when the location already exists; otherwise it returns the row id from insert,
     * which SQLite also reports as -1 on failure.
     */
    public final long addFavorite(String title, String location) {
        boolean exist = false;
        Cursor cursor = getReadableDatabase().query("favorite", null, "location=?", new String[] { location }, null, null, null);
        if (cursor != null) {
            exist = cursor.getCount() > 0;
            cursor.close();
        }
        if (exist) {
            return -1;
        }
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("location", location);
        long rowId = sqLiteDatabase.insert("favorite", null, values);
        listener.onChanged();
        return rowId;
    }

    private FavoriteChangeListener listener;

    public final void removeFavorite(long rowId) {
        getWritableDatabase().delete("favorite", "_id=?", new String[] { Long.toString(rowId) });
    }

    @Override
    public final void onCreate(SQLiteDatabase paramSQLiteDatabase) {
        paramSQLiteDatabase.execSQL("Create table favorite(_id integer primary key autoincrement,title text, location text );");
        created = true;
    }

    @Override
    public final void onUpgrade(SQLiteDatabase paramSQLiteDatabase, int paramInt1, int paramInt2) {
        // An upgrade drops the table with all favorites, then recreates it empty.
        paramSQLiteDatabase.execSQL(" DROP TABLE IF EXISTS favorite");
        onCreate(paramSQLiteDatabase);
    }
}
