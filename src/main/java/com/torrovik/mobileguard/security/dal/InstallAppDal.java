/*
 * Stores, lists and deletes InstallAppEntry rows through the shared DatabaseHelper, which maps the
 * entry class onto its table. One lazily created instance serves all callers, and every method
 * hands its work straight to the helper.
 */
package com.torrovik.mobileguard.security.dal;

import android.content.Context;

import com.torrovik.mobileguard.dal.DatabaseHelper;
import com.torrovik.mobileguard.security.entry.InstallAppEntry;

import java.util.List;

public class InstallAppDal {

	private DatabaseHelper dbHelper = null;
	private InstallAppDal(Context context){
		this.dbHelper = DatabaseHelper.getInstance(context);
	}
	private static InstallAppDal instance = null;
	/**
	 * The instance is built on the first call only, so any Context passed on later calls is
	 * ignored.
	 */
	public static InstallAppDal getInstance(Context context){
		if(instance == null){
			instance = new InstallAppDal(context);
		}
		return instance;
	}
	
	public void addInstallApp(InstallAppEntry installAppEntry){
		dbHelper.insert(installAppEntry);
	}
	
	public void removeInstallApp(InstallAppEntry installAppEntry){
		dbHelper.delete(installAppEntry);
	}
	
	public void clearInstallApp(){
		// The condition "_id>0" matches each row with a positive key, which with an auto-increment
		// key removes the table's rows.
		dbHelper.delete(InstallAppEntry.class, "_id>0");
	}
	
	public void removePackage(String packageName){
		// escape single quotes so the value cannot break out of the SQL literal
		String escaped = packageName == null ? null : packageName.replace("'", "''");
		// The value is always wrapped in single quotes, so a null name becomes package_Name =
		// 'null' and matches only a row whose name is that text.
		String where = "package_Name = '"+escaped+"'";
		dbHelper.delete(InstallAppEntry.class, where);
		
	}
	
	public List<InstallAppEntry> getInstallAppList(){
		return dbHelper.query(InstallAppEntry.class, null, null);
	}
	
	
}
