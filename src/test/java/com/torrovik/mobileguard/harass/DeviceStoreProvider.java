package com.torrovik.mobileguard.harass;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Stands in for the device's SMS store (content://sms, sms/inbox) and call log
 * (content://call_log/calls), which Robolectric does not have: one in-memory table each.
 */
public class DeviceStoreProvider extends ContentProvider {
	private SQLiteDatabase db;

	@Override
	public boolean onCreate() {
		db = SQLiteDatabase.create(null);
		db.execSQL("create table sms(_id integer primary key autoincrement, address text, date integer,"
				+ " body text, read integer default 0, type integer default 1, thread_id integer default 0)");
		db.execSQL("create table calls(_id integer primary key autoincrement, number text, name text,"
				+ " date integer, type integer default 3, duration integer default 0, new integer default 1)");
		return true;
	}

	private static String table(Uri uri) {
		return "sms".equals(uri.getAuthority()) ? "sms" : "calls";
	}

	private static String where(Uri uri, String selection) {
		if (!"inbox".equals(uri.getLastPathSegment())) {
			return selection;
		}
		return selection == null ? "type = 1" : "(" + selection + ") and type = 1";
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
		return db.query(table(uri), projection, where(uri, selection), args, null, null, order);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values));
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return db.delete(table(uri), where(uri, selection), args);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return db.update(table(uri), values, where(uri, selection), args);
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
}
