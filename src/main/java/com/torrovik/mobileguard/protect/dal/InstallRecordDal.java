/*
 * Singleton access layer for install-record entries stored through the shared DatabaseHelper. Each
 * call gets the helper again if the field is null and then hands the work to it, so callers only
 * need to pass a non-null context to getInstance once. Deleting by id names report_install_record
 * explicitly, and the entity-based calls let the helper choose the table. Lookups by id and by
 * time range build their filter strings here.
 */
package com.torrovik.mobileguard.protect.dal;

import android.content.Context;

import com.torrovik.mobileguard.dal.DatabaseHelper;
import com.torrovik.mobileguard.protect.entity.InstallRecordEntry;

import java.util.List;

public class InstallRecordDal{
	
	private static InstallRecordDal instance;
	private Context mContext;
	DatabaseHelper mDbHelper;
	
	private InstallRecordDal(Context context) {
		mContext = context;
		mDbHelper = DatabaseHelper.getInstance(context);
	}
	
	/**
	 * Throws only when no instance exists yet and context is null; once the instance is built, its
	 * stored context is kept and any later argument is ignored.
	 */
	public static InstallRecordDal getInstance(Context context) {
		if (instance == null && context == null) {
			throw new IllegalArgumentException("Argument context can't be null!!!");
		}
		if (instance == null) {
			instance = new InstallRecordDal(context);
		}
		return instance;
	}
	
	public Boolean delete(int id){
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		return mDbHelper.delete("report_install_record", "_id = ?", new String[] { String.valueOf(id) });
	}
	
	public boolean delete(InstallRecordEntry entity){
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		return mDbHelper.delete(entity);
	}
	
	public List<InstallRecordEntry> getAll(){
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		return mDbHelper.query(InstallRecordEntry.class, null, null);
	}
	
	public InstallRecordEntry getById(int id){
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		InstallRecordEntry entity = null;
		// The id becomes a quoted literal, so 42 gives  _id='42'; if no row matches, the method
		// returns null.
		List<InstallRecordEntry> list = mDbHelper.query(InstallRecordEntry.class, String.format(" _id='%s'", id+""), null);
		if (list.size() > 0) {
			entity = list.get(0);
		}
		return entity;
	}
	
	public List<InstallRecordEntry> getByInterval(long start_time, long end_time){
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		// Matches timestamp inclusively, both as numbers and as quoted strings, and orders the
		// results by _id descending.
		String param = " (timestamp BETWEEN " + String.valueOf(start_time) + " AND " + String.valueOf(end_time) + ")" 
				+ " OR ( timestamp BETWEEN '" + String.valueOf(start_time) + "' AND '" + String.valueOf(end_time) + "')";
		return mDbHelper.query(InstallRecordEntry.class, param, "_id desc");
	}
	
	public boolean insert(InstallRecordEntry entity){
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		return mDbHelper.insert(entity);
	}
	
	public Boolean update(InstallRecordEntry entity){
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		return mDbHelper.update(entity);
	}
}
