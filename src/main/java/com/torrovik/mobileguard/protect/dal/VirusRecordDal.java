/*
 * Singleton access layer for scan records and for virus records, which are linked to a scan
 * through virus_scan_record_id. The interval query uses that column to separate unscanned rows
 * from scanned ones, and the scan-id query uses it to list one scan's results. Every method
 * restores the DatabaseHelper from the stored context when the field is null, then makes one
 * insert or query call.
 */
package com.torrovik.mobileguard.protect.dal;

import android.content.Context;

import com.torrovik.mobileguard.dal.DatabaseHelper;
import com.torrovik.mobileguard.protect.entity.VirusRecordEntry;
import com.torrovik.mobileguard.protect.entity.VirusScanRecordEntry;

import java.util.List;

public class VirusRecordDal{

	private static VirusRecordDal instance;
	private Context mContext;
	DatabaseHelper mDbHelper;
	
	private VirusRecordDal(Context context) {
		mContext = context;
		mDbHelper = DatabaseHelper.getInstance(context);
	}
	
	public static VirusRecordDal getInstance(Context context) {
		if (instance == null && context == null) {
			throw new IllegalArgumentException("Argument context can't be null!!!");
		}
		if (instance == null) {
			instance = new VirusRecordDal(context);
		}
		return instance;
	}
	
	public VirusScanRecordEntry getLastScanRecord(){
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		// Asks for rows ordered by _id descending with a limit of "1"; get(0) throws
		// IndexOutOfBoundsException if the returned list is empty.
		List<VirusScanRecordEntry> result = mDbHelper.query(VirusScanRecordEntry.class, false, null, null, null, "_id desc", "1");
		return result.get(0);
	}
	
	public List<VirusScanRecordEntry> getScanRecordByInterval(final long start_time, final long end_time){
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		// Unlike the virus-record range query, this one uses only the unquoted numeric comparison.
		final String param = "timestamp" + " BETWEEN " + String.valueOf(start_time) + " AND " + String.valueOf(end_time);
		return mDbHelper.query(VirusScanRecordEntry.class, param, "_id desc");
	}
	
	public List<VirusScanRecordEntry> getScanRecordList(){
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		return mDbHelper.query(VirusScanRecordEntry.class, null, null);
	}
	
	public List<VirusRecordEntry> getVirusRecordByInterval(final long start_time, final long end_time){
		// Defaults to records that are already tied to a scan.
		return getVirusRecordByInterval(start_time, end_time, false);
	}
	
	public List<VirusRecordEntry> getVirusRecordByInterval(final long start_time, final long end_time, final boolean unscanned){
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		final String OrderBy = "_id desc";
		// true keeps rows whose virus_scan_record_id is -1, and false keeps ids above 0, so a
		// value of 0 or any other negative matches neither.
		final String isUnscanned = unscanned ? " and virus_scan_record_id=-1" : " and virus_scan_record_id>0";
		// The OR pair is wrapped in parentheses so the appended condition applies to both parts;
		// for 10, 20 and true the filter ends with '20')) and virus_scan_record_id=-1.
		final String param = " ((timestamp BETWEEN " + String.valueOf(start_time) + " AND " + String.valueOf(end_time) + ")" 
				+ " OR ( timestamp BETWEEN '" + String.valueOf(start_time) + "' AND '" + String.valueOf(end_time) + "'))" + isUnscanned;
		return mDbHelper.query(VirusRecordEntry.class, param, OrderBy);
	}
	
	public List<VirusRecordEntry> getVirusRecordList(){
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		return mDbHelper.query(VirusRecordEntry.class, null, null);
	}
	
	public List<VirusRecordEntry> getVirusRecordListByScanId(final int scan_id){
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		final String OrderBy = "_id desc";
		// For scan_id 7 this gives virus_scan_record_id=7, with the newest _id first.
		final String param = String.format("virus_scan_record_id=%s", scan_id);
		return mDbHelper.query(VirusRecordEntry.class, param, OrderBy);
	}
	
	public boolean insertScanRecord(VirusScanRecordEntry entity){
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		return mDbHelper.insert(entity);
	}
	
	public boolean insertVirusRecord(VirusRecordEntry entity){
		if (mDbHelper == null) {
			mDbHelper = DatabaseHelper.getInstance(mContext);
		}
		return mDbHelper.insert(entity);
	}
}
