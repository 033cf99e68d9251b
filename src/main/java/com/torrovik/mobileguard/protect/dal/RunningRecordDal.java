/*
 * Singleton wrapper that stores and reads running-record entries through the shared
 * DatabaseHelper. Every public method restores the helper from the saved context if the field is
 * null, then makes a single call to it. Deleting by id targets the table report_runnint_record,
 * and the interval query filters on start_time rather than on a timestamp column.
 */
package com.torrovik.mobileguard.protect.dal;

import android.content.Context;

import com.torrovik.mobileguard.dal.DatabaseHelper;
import com.torrovik.mobileguard.protect.entity.RunningRecordEntry;

import java.util.List;

public class RunningRecordDal{

	private static RunningRecordDal instance;
	private Context mContext;
	DatabaseHelper mDbHelper;

	private RunningRecordDal(Context context) {
		mContext = context;
		mDbHelper = DatabaseHelper.getInstance(context);
	}

	/**
	 * The first call must pass a non-null context to build the instance; later calls may pass
	 * anything, including null.
	 */
	public static RunningRecordDal getInstance(Context context) {
		if (instance == null && context == null) {
			throw new IllegalArgumentException("Argument context can't be null!!!");
		}
		if (instance == null) {
			instance = new RunningRecordDal(context);
		}
		return instance;
	}

	public Boolean delete(int id){
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		return mDbHelper.delete("report_runnint_record", "_id = ?", new String[] { String.valueOf(id) });
	}

	public boolean delete(RunningRecordEntry entity){
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		return mDbHelper.delete(entity);
	}

	public List<RunningRecordEntry> getAll(){
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		return mDbHelper.query(RunningRecordEntry.class, null, null);
	}

	public RunningRecordEntry getById(int id){
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		RunningRecordEntry entity = null;
		// Only the first matching row is returned; if there is none, the method returns null.
		List<RunningRecordEntry> list = mDbHelper.query(RunningRecordEntry.class, String.format(" _id='%s'", id+""), null);
		if (list.size() > 0) {
			entity = list.get(0);
		}
		return entity;
	}

	public List<RunningRecordEntry> getByInterval(long start_time, long end_time){
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		// Matches start_time inclusively against the bounds, both unquoted and quoted; for 5 and 9
		// the filter reads (start_time BETWEEN 5 AND 9) OR ( start_time BETWEEN '5' AND '9'), with
		// the newest _id first.
		String param = " (start_time BETWEEN " + String.valueOf(start_time) + " AND " + String.valueOf(end_time) + ")" 
				+ " OR ( start_time BETWEEN '" + String.valueOf(start_time) + "' AND '" + String.valueOf(end_time) + "')";
		return mDbHelper.query(RunningRecordEntry.class, param, "_id desc");
	}

	public boolean insert(RunningRecordEntry entity){
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		return mDbHelper.insert(entity);
	}

	public Boolean update(RunningRecordEntry entity){
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		return mDbHelper.update(entity);
	}
}
