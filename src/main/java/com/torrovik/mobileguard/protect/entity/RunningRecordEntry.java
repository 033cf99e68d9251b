/*
 * Serializable row type for the report_runnint_record table, one record per app run: uid, package,
 * start and end times, app name, version and permissions, keyed by an auto-increment _id. Some
 * fields carry Column annotations that give their snake_case column names, while the rest keep
 * their field names.
 */
package com.torrovik.mobileguard.protect.entity;

import java.io.Serializable;

import unnamed.Column;
import unnamed.IgnoreColumn;
import unnamed.PrimaryKey;
import unnamed.TableName;

@TableName(name = "report_runnint_record")
public class RunningRecordEntry implements Serializable {

    @IgnoreColumn
	private static final long serialVersionUID = -2395159021710244776L;
	
	@PrimaryKey(name = "_id", autoIncrement = true)
	public int id;
	
	public int uid; 
	
	/**
	 * The field keeps the spelling pacageName while its column is named package_name.
	 */
	@Column(name = "package_name")
	public String pacageName;
	
	@Column(name = "start_time")
	public long startTime;
	
	public long endTime;
	
	@Column(name = "app_name")
	public String appName;
	
	@Column(name = "version_name")
	public String versionName;
	
	public String permissions;

	/**
	 * Builds a single-line string with every field in declaration order, printing null fields as
	 * the text null.
	 */
	@Override
	public String toString() {
		return "RunningRecordEntry [id=" + id + ", uid=" + uid + ", pacageName=" + pacageName + ", startTime=" + startTime
				+ ", endTime=" + endTime + ", appName=" + appName + ", versionName=" + versionName + ", permissions="
				+ permissions + "]";
	}
	
}
