/*
 * Singleton data-access class for accelerate-record entries, working through the shared
 * DatabaseHelper. Each method first re-fetches the helper from the stored context if the field is
 * null, then hands one insert, update, delete or query to it. Deleting by id names the table
 * report_accelerate_record directly, while the entity-based calls leave it to the helper to find
 * the table from the entry class.
 */
package com.torrovik.mobileguard.protect.dal;

import android.content.Context;

import com.torrovik.mobileguard.dal.DatabaseHelper;
import com.torrovik.mobileguard.protect.entity.AccelerateRecordEntry;

import java.util.List;

public class AccelerateRecordDal{
	
	private static AccelerateRecordDal instance;
	private Context mContext;
	DatabaseHelper mDbHelper;
	
	private AccelerateRecordDal(Context context) {
		mContext = context;
		mDbHelper = DatabaseHelper.getInstance(context);
	}
	
	/**
	 * Context is required only on the first call, which builds the instance; later calls return
	 * that same object and ignore the argument.
	 */
	public static AccelerateRecordDal getInstance(Context context) {
		if (instance == null && context == null) {
			throw new IllegalArgumentException("Argument context can't be null!!!");
		}
		if (instance == null) {
			instance = new AccelerateRecordDal(context);
		}
		return instance;
	}
	
	public Boolean delete(int id){
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		return mDbHelper.delete("report_accelerate_record", "_id = ?", new String[] { String.valueOf(id) });
	}
	
	public boolean delete(AccelerateRecordEntry entity){
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		return mDbHelper.delete(entity);
	}
	
	public List<AccelerateRecordEntry> getAll(){
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		return mDbHelper.query(AccelerateRecordEntry.class, null, null);
	}
	
	public AccelerateRecordEntry getById(int id){
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		// Returns null when no row has the id; otherwise returns the first row the query gives
		// back.
		AccelerateRecordEntry entity = null;
		List<AccelerateRecordEntry> list = mDbHelper.query(AccelerateRecordEntry.class, String.format(" _id='%s'", id+""), null);
		if (list.size() > 0) {
			entity = list.get(0);
		}
		return entity;
	}
	
	public List<AccelerateRecordEntry> getByInterval(long start_time, long end_time){
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		// Both bounds are inclusive, and the second clause compares against them as quoted
		// literals; for 100 and 200 the filter is (timestamp BETWEEN 100 AND 200) OR ( timestamp
		// BETWEEN '100' AND '200'), with the newest _id first.
		String param = " (timestamp BETWEEN " + String.valueOf(start_time) + " AND " + String.valueOf(end_time) + ")" 
				+ " OR ( timestamp BETWEEN '" + String.valueOf(start_time) + "' AND '" + String.valueOf(end_time) + "')";
		return mDbHelper.query(AccelerateRecordEntry.class, param, "_id desc");
	}
	
	public boolean insert(AccelerateRecordEntry entity){
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		return mDbHelper.insert(entity);
	}
	
	public Boolean update(AccelerateRecordEntry entity){
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		return mDbHelper.update(entity);
	}
}
