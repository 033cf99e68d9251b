/*
 * Provides one shared handle to the read-write SQLite file whiledata.db, held in the static
 * database field. Construction records the context; when the file exists, it runs needsUpgrade and
 * deletes the file if that returns true. openDatabase then reopens the file, first unzipping the
 * asset whilebd into the database directory whenever isDatabaseInstalled finds no file.
 * queryWhiteList reads the entries for one package name, reopening the database first if the field
 * is null.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseCorruptException;

import com.torrovik.mobileguard.TAApplication;
import com.torrovik.mobileguard.security.entry.WhiteEntry;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class WhiteListDb
{
	public static String dbName = "whiledata.db";
	public static String versionKey = "version";
	public static String tableName = "whitetable";
	private static WhiteListDb instance;
	private static Context appContext;
	public static SQLiteDatabase database = null;

	private WhiteListDb(Context context)
	{
		// Must be set first, because openDatabase and needsUpgrade read appContext.
		appContext = context;
		try
		{
			if (database == null)
			{
				File dbPath = context.getDatabasePath(dbName);
				if (dbPath.exists())
				{
					boolean needUpdate = needsUpgrade();
					if (needUpdate)
					{
						dbPath.delete();
						database = openDatabase();
					} else
					{
						// needsUpgrade leaves the database open after a passing check, so it is
						// closed here before reopening.
						if ((database != null) && database.isOpen())
							database.close();
						database = openDatabase();
					}
				} else
				{
					database = openDatabase();
				}
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private static SQLiteDatabase openDatabase()
	{
		try
		{
			// Checks the file through TAApplication.getInstance() rather than appContext; if
			// unzipping fails, the open below is still attempted.
			if (!isDatabaseInstalled()) // 判断数据库是否存在，如果不存在复制数据库
			{
				File destinationDirectory = appContext.getDatabasePath(dbName).getParentFile();
				try
				{
					InputStream stream = appContext.getAssets().open("whilebd");
					ZipExtractor.unzip(stream, destinationDirectory.getAbsolutePath());
				} catch (IOException e)
				{
					e.printStackTrace();
				}
			}
			// On failure, the previous value of the static field is returned unchanged.
			database = SQLiteDatabase.openDatabase(appContext.getDatabasePath(dbName).getAbsolutePath(), null,
					SQLiteDatabase.OPEN_READWRITE);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return database;
	}

	public static WhiteListDb getInstance(Context context)
	{
		if (instance == null)
			instance = new WhiteListDb(context);
		return instance;
	}

	private static boolean isDatabaseInstalled()
	{
		boolean result = false;
		try
		{
			File dbFile = TAApplication.getInstance().getDatabasePath(dbName);
			result = dbFile.exists();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Returns true, meaning delete and re-extract, when the file has no version table or its first
	 * version row's name value is below 1. Returns false when the version check passes or the file
	 * is reported corrupt.
	 */
	private static boolean needsUpgrade()
	{
		boolean needUpdate = true;
		try
		{
			database = openDatabase();
			database = database;

			Cursor cursor = database.rawQuery("select * from sqlite_master where name=?", new String[] { "version" });
			// A version table that exists but is empty counts as passing.
			if ((cursor != null) && (cursor.getCount() > 0))
			{
				Cursor versionCursor = database.rawQuery("select * from version", null);
				if ((versionCursor != null) && (versionCursor.getCount() > 0))
				{
					versionCursor.moveToFirst();
					int databaseVersion = 1;
					int updateVersion = versionCursor.getInt(versionCursor.getColumnIndex("name"));
					if (databaseVersion > updateVersion)
					{
						versionCursor.close();
						cursor.close();
						database.close();
						return needUpdate;
					}
					if ((versionCursor != null) && (!versionCursor.isClosed()))
					 versionCursor.close();
				}
				if ((cursor != null) && (!cursor.isClosed()))
					cursor.close();
				needUpdate = false;
			} else
			{
				if (cursor != null)
					cursor.close();
				database.close();
			}
		} catch (SQLiteDatabaseCorruptException e)
		{
			e.printStackTrace();
			needUpdate = false;
		}
		return needUpdate;
	}

	/**
	 * Synchronized on the instance. An unknown package returns an empty list, because an empty
	 * cursor reports isAfterLast at once.
	 */
	public final synchronized List<WhiteEntry> queryWhiteList(String packageName)
	{
		List<WhiteEntry> data = new ArrayList<WhiteEntry>();
		if (database == null)
			database = openDatabase();
		Cursor cursor = database.query(tableName, null, "packagename=?", new String[] { packageName }, null, null, null);
		if (cursor.getCount() > 0)
			cursor.moveToFirst();
		while (!cursor.isAfterLast())
		{
			WhiteEntry entry = new WhiteEntry();
			entry.packagename = cursor.getString(cursor.getColumnIndex("packagename"));
			entry.Sign = cursor.getString(cursor.getColumnIndex("sign"));
			data.add(entry);
			cursor.moveToNext();
		}
		cursor.close();
		return data;
	}
}
