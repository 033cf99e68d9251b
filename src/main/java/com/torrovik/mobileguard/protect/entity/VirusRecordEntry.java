/*
 * Serializable row type for the report_virus_record table, describing one flagged app by name,
 * package, path, description and timestamp. It can point to a scan record through
 * virus_scan_record_id.
 */
package com.torrovik.mobileguard.protect.entity;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

import unnamed.Column;
import unnamed.IgnoreColumn;
import unnamed.PrimaryKey;
import unnamed.TableName;

@TableName(name = "report_virus_record")
public class VirusRecordEntry implements Serializable{
	
    @IgnoreColumn
	private static final long serialVersionUID = 4955293881018551042L;
	
	@PrimaryKey(name = "_id", autoIncrement = true)
	public int id;
	
	@Column(name = "app_name")
	public String appName;
    
    @Column(name = "packagename")
    public String packageName;
    
    /**
     * The icon and the state flag carry IgnoreColumn, the same annotation placed on
     * serialVersionUID.
     */
    @IgnoreColumn
    public Drawable drawable;
    
    @IgnoreColumn
    public boolean state;
    
    public String path;
    
    /**
     * The -1 default is set on the column only; the Java field itself starts at 0 until assigned.
     */
    @Column(name = "virus_scan_record_id", defaultValue = "-1")
    public int virus_scan_record_id;
    
    public long timestamp;
	
	public String description;

}
